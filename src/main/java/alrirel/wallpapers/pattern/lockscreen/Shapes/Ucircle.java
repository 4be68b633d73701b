/*
 * An oval filling its rectangle, which is a circle when width equals height.
 */
package alrirel.wallpapers.pattern.lockscreen.Shapes;

import android.graphics.Canvas;

/**
 * A filled circle in its colour.
 */
public class Ucircle extends Urect {
	public Ucircle(double x, double y, double width, double height) {
		super(x, y, width, height);
	}

	@Override
	public void Draw(Canvas canvas) {
		// A circle with no colour set draws nothing, and its rotate is not applied.
		if (colored)
			canvas.drawOval((float) getLeft(), (float) getTop(), (float) (getLeft() + width), (float) (getTop() + height), paint);
	}
}
