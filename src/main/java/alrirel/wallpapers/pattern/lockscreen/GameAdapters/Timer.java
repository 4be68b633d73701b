/*
 * A one-shot millisecond timer. start() puts it in the shared list, and the frame's update()
 * removes each timer whose time is up before it calls that timer's listener.
 */
package alrirel.wallpapers.pattern.lockscreen.GameAdapters;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts Time milliseconds from start(); GameAdapter's frames call update(), which runs the
 * listener once the time is up.
 */
public class Timer {
	public static List<Timer> list = new ArrayList<Timer>();
	public long Time;
	long StartTime = -1;
	TimerFinishListner listner;

	public Timer(int ms, int i) {
		Time = ms;
	}

	public void start() {
		StartTime = SystemClock.uptimeMillis();
		list.add(this);
	}

	public void OnTimerFinishCounting(TimerFinishListner l) {
		listner = l;
	}

	public boolean IsFinished() {
		// StartTime stays -1 until start(), so a timer that was never started never finishes; a
		// Time of 0 finishes at once.
		return StartTime >= 0 && SystemClock.uptimeMillis() - StartTime >= Time;
	}

	public void Remove() {
		list.remove(this);
	}

	public static void update() {
		// The loop walks a copy because Remove, and any listener, may change list during the pass.
		for (Timer t : new ArrayList<Timer>(list))
			if (t.IsFinished()) {
				// The timer is removed before its listener runs, so it fires once unless the
				// listener starts it again.
				t.Remove();
				if (t.listner != null)
					t.listner.DoWork(t);
			}
	}

	public interface TimerFinishListner {
		void DoWork(Timer t);
	}
}
