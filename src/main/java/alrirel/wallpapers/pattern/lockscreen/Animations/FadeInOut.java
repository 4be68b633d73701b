package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a Urect's alpha from From to To in the first half of Time and back in the second.
 */
public class FadeInOut extends Tween {
	public static List<FadeInOut> list = new ArrayList<FadeInOut>();
	public double From, To;

	public FadeInOut(Urect obj, double from, double to, double time, Transition_Type type) {
		super(obj, time, type, 0);
		From = from;
		To = to;
		list.add(this);
	}

	void Apply() {
		// Out and back on the same curve: with Time 10, CurentTime 3 eases 3/5 of the way, 5
		// reaches To and 10 is back at From.
		Obj.setAlpha(Transition.GetValue(transition_type, Math.min(CurentTime, Time - CurentTime), From, To, Time / 2));
	}

	public static void update() {
		update(list);
	}
}
