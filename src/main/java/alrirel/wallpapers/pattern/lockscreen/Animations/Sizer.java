/*
 * Resizes a Urect by easing its width and height each tick. The wait lets it start later, and
 * update() steps each one in list through Tween.
 */
package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a Urect's size from Fw,Fh to Tw,Th over Time ticks.
 */
public class Sizer extends Tween {
	public static List<Sizer> list = new ArrayList<Sizer>();
	public double Fw, Fh, Tw, Th;

	public Sizer(Urect obj, double fromW, double fromH, double toW, double toH, double time, Transition_Type type, int wait) {
		super(obj, time, type, wait);
		Fw = fromW;
		Fh = fromH;
		Tw = toW;
		Th = toH;
		list.add(this);
	}

	void Apply() {
		// Only width and height change and x, y stay as they are, so the shape grows to the right
		// and downward from its top-left corner.
		Obj.width = Value(Fw, Tw);
		Obj.height = Value(Fh, Th);
	}

	public static void update() {
		update(list);
	}
}
