/*
 * A text node of the scene. The paint's alignment, size and typeface are set through the setters,
 * and Draw places the baseline on the bottom edge of the rectangle.
 */
package alrirel.wallpapers.pattern.lockscreen.Shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A line of text in the label's colour, its baseline on the bottom of the rectangle.
 */
public class ULabel extends Urect {
	String text;

	public ULabel(double x, double y, double width, double height, String text) {
		super(x, y, width, height);
		this.text = text;
	}

	public ULabel(double x, double y, double width, double height, int color, String text) {
		this(x, y, width, height, text);
		setColor(color);
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextAlign(Paint.Align align) {
		paint.setTextAlign(align);
	}

	public void SetTextSize(double size) {
		paint.setTextSize((float) size);
	}

	public void setFont(Typeface font) {
		paint.setTypeface(font);
	}

	@Override
	public void Draw(Canvas canvas) {
		double left = getLeft();
		// drawText anchors x by the paint's alignment, so x is moved to the middle or the right
		// edge to keep the text inside the box; for example, left 10 with width 100 and CENTER
		// draws at 60.
		if (paint.getTextAlign() == Paint.Align.CENTER)
			left += width / 2;
		else if (paint.getTextAlign() == Paint.Align.RIGHT)
			left += width;
		// The baseline sits on the bottom edge, so descenders hang below the rectangle.
		canvas.drawText(text, (float) left, (float) (getTop() + height), paint);
	}
}
