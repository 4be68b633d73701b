/*
 * Starts the lock screen through OnTopService whenever the screen turns off or on, but only while
 * the saved "active" preference equals 10.
 */
package alrirel.wallpapers.pattern.lockscreen.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;

public class LockscreenIntentReceiver extends BroadcastReceiver 
{


	@Override
	public void onReceive(Context context, Intent intent) 
	{
		// Any action other than these two is ignored.
		if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) 
		{
			start_lockscreen(context,false);
		} 
		else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) 
		{
			start_lockscreen(context,true);
		}

	}
	/**
	 * toggle_screen is false when the screen turns off and true when it turns on, and is passed on
	 * unchanged.
	 */
	private void start_lockscreen(Context context,boolean toggle_screen)
	{
	// Only "active" == 10 starts the service; 5 or any other value leaves it inactive.
	if(UserDataAdapter.LoadPref("active",context)==10)
	{
		Log.i("Servece called","Servece called");
		OnTopService.StartLockScreen(context,toggle_screen);
	}
	else
	{
		// Nothing is started in this case; the broadcast is only logged.
		Log.i("lockScreenIs not active","lock screen is not active ");
	}
	
}
}
