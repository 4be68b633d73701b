/*
 * Lists the three states the lock screen app can be in.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

public enum AppState {
		Locked,
		EntringTheFirstPassword,
		EditingThePassword;
}
