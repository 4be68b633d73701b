/*
 * Sets the pattern state before showing a GameAdapter. With no pattern saved it asks for a new
 * one; otherwise it asks for the old one first.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.os.Bundle;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.Layers.AppState;
import alrirel.wallpapers.pattern.lockscreen.Layers.PasswordEtap;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;

/**
 * Sets the first pattern, or changes the saved one after asking for it.
 */
public class PatternConfigurationActivity extends Activity {
	public static PatternConfigurationActivity c;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c = this;
		// A saved value of "0" means that no pattern is set.
		if (PatternLayer.loadPassword(this).equals("0")) {
			OnTopService.appState = AppState.EntringTheFirstPassword;
			PatternLayer.passwordStep = PasswordEtap.EntringNewPassCode;
		} else {
			OnTopService.appState = AppState.EditingThePassword;
			PatternLayer.passwordStep = PasswordEtap.EntringOldPassCode;
		}
		// The states above must already be set here, because the adapter builds its layers from
		// them in onSizeChanged.
		setContentView(new GameAdapter(this));
	}

	public void Close() {
		finish();
	}
}
