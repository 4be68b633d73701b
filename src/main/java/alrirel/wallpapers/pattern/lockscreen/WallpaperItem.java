/*
 * One row of the wallpaper list. Its position in list is the index saved when the row is tapped.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One wallpaper of BackgroundChangeFromApp's list; a tap makes it the lock screen's wallpaper.
 */
public class WallpaperItem {
	public static List<WallpaperItem> list = new ArrayList<WallpaperItem>();
	public String path;

	public WallpaperItem(String assetPath) {
		path = assetPath;
		list.add(this);
	}

	public void SetView(View v) {
		((ImageView) v.findViewById(R.id.imageView1)).setImageBitmap(BackgroundChangeFromApp.getBitmapFromAsset(v.getContext(), path));
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The index is looked up at tap time and saved through BackgroundChangeFromApp's
				// static ctx, not through the view's context.
				BackgroundChangeFromApp.SaveSelectedBg(list.indexOf(WallpaperItem.this), BackgroundChangeFromApp.ctx);
			}
		});
	}
}
