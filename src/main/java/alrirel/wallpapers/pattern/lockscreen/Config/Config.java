package alrirel.wallpapers.pattern.lockscreen.Config;

import android.graphics.Color;

public class Config {
	// assets: images/<IconPrefixName>0.png to 14.png and images/<ImagePrefixName>0.jpg to 105.jpg
	public static String IconPrefixName = "icon_";
	public static String ImagePrefixName = "wallpaper_";
	public static String FontPath = "fonts/DejaVuSans.ttf";
	public static String AdmobInterId = "interstitial";
	public static String AdmobBannerId = "banner";
	public static boolean EnableAdmob = true;
	// opens of the launcher; an interstitial is asked for on every ShowAdsAfter-th one
	public static int CurentOpenCount = 0;
	public static int ShowAdsAfter = 3;
	// wallpapers above this index must be bought
	public static int wallpaperLockedIndex = 79;
	/**
	 * While false, a chosen wallpaper past wallpaperLockedIndex shows as wallpaper 0 on the lock
	 * screen.
	 */
	public static boolean isBuyWallpaper = false;
	public static int TimeAndDateTextColor = Color.WHITE;
	public static int FontColor = Color.WHITE;
	public static int CodeTextColor = Color.WHITE;
}
