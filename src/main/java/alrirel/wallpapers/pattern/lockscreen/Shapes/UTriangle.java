/*
 * Draws the parent rectangle shape turned an extra 45 degrees, filled and outlined with stroke
 * width 4, while leaving its stored rotation unchanged.
 */
package alrirel.wallpapers.pattern.lockscreen.Shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

public class UTriangle extends Urect {

    public UTriangle(double x, double y, double width, double height) {
        super(x, y, width, height);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(4);
    }

    public UTriangle(double x, double y, double width, double height, int bgColor) {
        super(x, y, width, height, bgColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    public void Draw(Canvas canvas) {
        // The extra 45 applies only to this draw and is taken off again afterwards, e.g. a
        // rotation of 10 draws at 55 and reads 10 again.
        setRotate(getRotate() + 45);
        super.Draw(canvas);
        setRotate(getRotate() - 45);
    }

}
