/*
 * The launcher screen. On create it counts the open and shows the saved lock state on the switch,
 * starting OnTopService when the lock is on. Its listener saves each change of the switch, and
 * each of the three buttons starts its own settings screen.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.admob.AdmobManager;

/**
 * The launcher: turns the lock on or off and opens the pattern, icon and wallpaper screens.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdmobManager.inicial(this);
		Config.CurentOpenCount++;

		CompoundButton lock = findViewById(R.id.lockSwitch);
		// "active" is 10 while the lock is on and 5 once it is turned off
		lock.setChecked(UserDataAdapter.LoadPref("active", this) == 10);
		// The service is started on every open while the saved state is on, not only when the
		// switch is flipped.
		if (lock.isChecked())
			startService(new Intent(this, OnTopService.class));
		lock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean on) {
				// Turning the switch off only saves 5 here; nothing in this listener stops the
				// running service.
				UserDataAdapter.SavePref("active", on ? "10" : "5", MainActivity.this);
				if (on)
					startService(new Intent(MainActivity.this, OnTopService.class));
			}
		});
		Open(R.id.patternButton, PatternConfigurationActivity.class);
		Open(R.id.iconButton, ChangeIconActivity_.class);
		Open(R.id.wallpaperButton, BackgroundChangeFromApp.class);
	}

	/**
	 * screen is final so that the anonymous click listener can capture it.
	 */
	private void Open(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
