/*
 * Fades a Urect by easing its alpha each tick. The constructor puts the fade in list, and update()
 * steps each one in list through Tween, dropping those that have finished.
 */
package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a Urect's alpha from From to To over Time ticks.
 */
public class Fade extends Tween {
	public static List<Fade> list = new ArrayList<Fade>();
	public double From, To;

	public Fade(Urect obj, double from, double to, double time, Transition_Type type) {
		// The wait is always 0 ms, so the fade begins on the first update after it is built.
		super(obj, time, type, 0);
		From = from;
		To = to;
		list.add(this);
	}

	void Apply() {
		Obj.setAlpha(Value(From, To));
	}

	public static void update() {
		update(list);
	}
}
