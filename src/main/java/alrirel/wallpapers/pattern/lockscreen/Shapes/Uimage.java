/*
 * An image node whose bitmap is filtered and stretched to fill its rectangle, turned about its
 * centre.
 */
package alrirel.wallpapers.pattern.lockscreen.Shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Draws its bitmap stretched over its rectangle.
 */
public class Uimage extends Urect {
	Bitmap image;

	public Uimage(double x, double y, double width, double height, Bitmap image) {
		super(x, y, width, height);
		this.image = image;
		paint.setFilterBitmap(true);
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	@Override
	public void Draw(Canvas canvas) {
		// A missing or recycled bitmap is skipped, since drawing a recycled bitmap throws.
		if (image == null || image.isRecycled())
			return;
		canvas.save();
		canvas.rotate((float) rotate, (float) GetCenterX(), (float) getCenterY());
		// A null source rectangle uses the whole bitmap, scaled to the destination.
		canvas.drawBitmap(image, null, new RectF((float) getLeft(), (float) getTop(), (float) (getLeft() + width), (float) (getTop() + height)), paint);
		canvas.restore();
	}
}
