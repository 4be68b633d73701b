/*
 * Wraps one shared SoundPool of up to 20 streams on the music stream; sounds load through
 * GameAdapter's context.
 */
package alrirel.wallpapers.pattern.lockscreen.sound;

import android.media.AudioManager;
import android.media.SoundPool;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;

public class SoundManager {
	public static boolean IsActive=true;
	public static SoundPool Sp;
	static
	{
		Sp=new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}
	public static int LoadSound(int res)
	{
		
		return Sp.load(GameAdapter.ctx,res, 1);
	}
	public static int PlaySound(int SoundId, int loop)
	{
		if(IsActive)
		{
		
			// Full volume on both sides, lowest priority, normal rate.
			return Sp.play(SoundId, 1, 1, 0, loop, 1);
		}
		else
		{
			// Muted playback returns 0, the value SoundPool uses for a failed play.
			return 0;
		}
	}
	/**
	 * SoundPool stops by the stream id that PlaySound returns, not the id from LoadSound.
	 */
	public static void StopSound(int SoundId)
	{
		Sp.stop(SoundId);
	}

}
