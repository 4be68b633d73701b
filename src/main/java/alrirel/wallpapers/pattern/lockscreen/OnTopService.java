/*
 * A started service that keeps a runtime receiver for screen-off and screen-on broadcasts.
 * StartLockScreen puts the lock state in place and then adds a full-screen GameAdapter as an
 * overlay window. The static mOverlay and appState are shared with GameAdapter and the settings
 * screens, and GameAdapter.UnlockTrue clears mOverlay again.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.Layers.AppState;
import alrirel.wallpapers.pattern.lockscreen.Layers.PasswordEtap;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;
import alrirel.wallpapers.pattern.lockscreen.utils.LockscreenIntentReceiver;

/**
 * Runs while the lock is on: the screen going off or on shows the lock screen over everything.
 */
public class OnTopService extends Service {
	public static View mOverlay;
	public static AppState appState;
	public static boolean OpenCameraWhenClose = false;
	LockscreenIntentReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new LockscreenIntentReceiver();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// The receiver is registered in code because screen on and off broadcasts reach only
		// receivers registered at runtime.
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		// This pairs with the registration in onCreate; unregistering a receiver that is not
		// registered throws.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	public static boolean IsLockedState() {
		return appState == AppState.Locked;
	}

	public static boolean IsFirstPassState() {
		return appState == AppState.EntringTheFirstPassword;
	}

	public static boolean IsEditingPassword() {
		return appState == AppState.EditingThePassword;
	}

	public static void StartLockScreen(Context ctx, boolean toggle_screen) {
		// A lock that is already shown stays in place, so repeated screen events add just one
		// overlay.
		if (mOverlay != null)
			return;
		// The state is set before the GameAdapter is built, because its onSizeChanged reads
		// IsLockedState to choose between the pattern lock and the slide lock.
		appState = AppState.Locked;
		PatternLayer.passwordStep = PasswordEtap.NormalPasscode;
		mOverlay = new GameAdapter(ctx);
		// The overlay is a full-screen window above other apps, which needs the
		// draw-over-other-apps permission; TRANSLUCENT lets faded parts of the scene show what
		// lies beneath.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
		((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).addView(mOverlay, params);
	}
}
