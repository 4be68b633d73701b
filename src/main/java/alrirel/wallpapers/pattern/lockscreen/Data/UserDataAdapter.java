package alrirel.wallpapers.pattern.lockscreen.Data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept as text in SharedPreferences.
 */
public class UserDataAdapter {
	static SharedPreferences Prefs(Context ctx) {
		// Every key of the app shares this one private file.
		return ctx.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	}

	public static void SavePref(String key, String value, Context ctx) {
		// apply() writes in the background, but a read right after already sees the new value.
		Prefs(ctx).edit().putString(key, value).apply();
	}

	/** The stored number, 0 when there is none. */
	public static int LoadPref(String key, Context ctx) {
		String value = LoadPrefString(key, ctx);
		// Stored text that is not a whole number makes parseInt throw NumberFormatException.
		return value == null ? 0 : Integer.parseInt(value);
	}

	/** The stored text, null when there is none. */
	public static String LoadPrefString(String key, Context ctx) {
		return Prefs(ctx).getString(key, null);
	}
}
