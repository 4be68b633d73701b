package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a Urect's position relative to its parent from Fx,Fy to Tx,Ty over Time ticks.
 */
public class Deplace extends Tween {
	public static List<Deplace> list = new ArrayList<Deplace>();
	public double Fx, Fy, Tx, Ty;

	/**
	 * Starts from where the object stands when the tween is built, not where it stands when the
	 * wait ends.
	 */
	public Deplace(Urect obj, double toX, double toY, double time, Transition_Type type, int wait) {
		this(obj, obj.getRelativeLeft(), obj.getRelativeTop(), toX, toY, time, type, wait);
	}

	public Deplace(Urect obj, double fromX, double fromY, double toX, double toY, double time, Transition_Type type, int wait) {
		super(obj, time, type, wait);
		Fx = fromX;
		Fy = fromY;
		Tx = toX;
		Ty = toY;
		list.add(this);
	}

	/**
	 * x and y are relative to the parent, so the path moves along with the parent.
	 */
	void Apply() {
		Obj.setLeft(Value(Fx, Tx));
		Obj.setTop(Value(Fy, Ty));
	}

	/** Stops the move where it stands. */
	public void PauseAnimation() {
		// Leaves the object at its last applied position; update() never steps this tween again.
		list.remove(this);
	}

	public static void update() {
		update(list);
	}
}
