package alrirel.wallpapers.pattern.lockscreen;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import billing.BillingStandIn;

/**
 * Asks the store whether the paid wallpapers are bought.
 */
public class ChangeWallpaperActivity {
	public void initialIAB() {
		// Config.isBuyWallpaper stays false until this runs.
		Config.isBuyWallpaper = BillingStandIn.isPurchased("wallpapers");
	}
}
