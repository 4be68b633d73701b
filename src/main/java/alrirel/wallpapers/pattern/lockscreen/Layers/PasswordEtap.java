/*
 * Steps of entering, confirming, or editing a passcode.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

public enum PasswordEtap {
	NormalPasscode, EntringNewPassCode, ConfirminNewPassCode, EntringOldPassCode, EntringNewPassCodeForEditing, ConfirminNewPassCodeForEdit
}
