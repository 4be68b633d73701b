package alrirel.wallpapers.pattern.lockscreen.GameAdapters;

/**
 * Size in pixels of the GameAdapter that shows the scene; the layers lay themselves out from it.
 */
public class Screen {
	/**
	 * Zero until the first onSizeChanged.
	 */
	public static int Width, Height;
}
