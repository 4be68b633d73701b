/*
 * Decodes a bitmap resource, with default options, through the context's resources.
 */
package alrirel.wallpapers.pattern.lockscreen.Resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Resources {
	public static Bitmap CreateBitmap(int resId, Context ctx) {
		return BitmapFactory.decodeResource(ctx.getResources(), resId);
	}
}
