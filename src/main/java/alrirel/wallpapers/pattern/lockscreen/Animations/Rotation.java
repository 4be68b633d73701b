/*
 * Turns a Urect by easing its angle each tick. The constructor puts the rotation in list, and
 * update() steps each one through Tween, removing those that are done.
 */
package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a Urect from From to To degrees over Time ticks.
 */
public class Rotation extends Tween {
	public static List<Rotation> list = new ArrayList<Rotation>();
	public double From, To;

	public Rotation(Urect obj, double from, double to, double time, Transition_Type type) {
		super(obj, time, type, 0);
		From = from;
		To = to;
		list.add(this);
	}

	void Apply() {
		// setRotate only stores the angle; Urect and Uimage turn the canvas about their centre by
		// it, while Ucircle draws without it.
		Obj.setRotate(Value(From, To));
	}

	public static void update() {
		update(list);
	}
}
