/*
 * Runs one update tick for each animation class, in this fixed order.
 */
package alrirel.wallpapers.pattern.lockscreen.Animations;

public class AnimationAdapter {
	public static void Update(){
		Deplace.update();
		Fade.update();
		Sizer.update();
		FadeInOut.update();
		Rotation.update();
		ScaleViewAnimation.update();
	}
}
