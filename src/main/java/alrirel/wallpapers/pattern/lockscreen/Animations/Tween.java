package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Timer;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.List;

/**
 * What Deplace, Fade, Sizer, FadeInOut and Rotation share with ScaleViewAnimation: after the wait
 * timer, each update() applies the eased values at CurentTime and steps it by one, until Time.
 * Setting Done ends an animation where it stands.
 */
public abstract class Tween {
	public Urect Obj;
	public double Time;
	public double CurentTime;
	public Transition_Type transition_type;
	public Timer waitTimer;
	public boolean Done = false;

	Tween(Urect obj, double time, Transition_Type type, int wait) {
		// The wait, in ms, counts from construction, not from the first update().
		waitTimer = new Timer(wait, 0);
		waitTimer.start();
		Obj = obj;
		Time = time;
		transition_type = type;
	}

	/** Sets the object's values for CurentTime. */
	abstract void Apply();

	double Value(double from, double to) {
		return Transition.GetValue(transition_type, CurentTime, from, to, Time);
	}

	/**
	 * False once finished; stays false after Done is set.
	 */
	boolean Calc() {
		if (Done)
			return false;
		if (waitTimer.IsFinished()) {
			Apply();
			// Apply runs before this test, so the last step sets exactly the to values: Time 3
			// applies at 0, 1, 2 and 3.
			if (CurentTime >= Time)
				return !(Done = true);
			CurentTime++;
		}
		return true;
	}

	/**
	 * Steps i back after a removal so the next tween is not skipped; a finished tween also leaves
	 * Timer.list.
	 */
	static void update(List<? extends Tween> list) {
		for (int i = 0; i < list.size(); i++)
			if (!list.get(i).Calc()) {
				list.get(i).waitTimer.Remove();
				list.remove(i--);
			}
	}
}
