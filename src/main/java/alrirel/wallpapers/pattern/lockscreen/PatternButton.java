/*
 * One cell of the pattern-dot icon grid. Each instance adds itself to list, and its position there
 * is the number that is saved when the cell is tapped.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One pattern-dot icon of ChangeIconActivity's grid, checked when it is the saved one.
 */
public class PatternButton {
	public static List<PatternButton> list = new ArrayList<PatternButton>();
	public String path;

	public PatternButton(String assetPath) {
		path = assetPath;
		list.add(this);
	}

	public void SetView(final View v) {
		// Positions come from list.indexOf on identity, so the order of list must match the grid's
		// cells.
		final int index = list.indexOf(this);
		((ImageView) v.findViewById(R.id.imageView1)).setImageBitmap(ChangeIconActivity.getBitmapFromAsset(v.getContext(), path));
		// Only the cell whose index equals the saved one shows the check.
		v.findViewById(R.id.checked).setVisibility(index == ChangeIconActivity.GetSelectedBtn(v.getContext()) ? View.VISIBLE : View.GONE);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// After saving, invalidateViews redraws every cell, so the old check is hidden and
				// the new one appears.
				ChangeIconActivity.SaveSelectedBtn(index, v.getContext());
				((AbsListView) v.getParent()).invalidateViews();
			}
		});
	}
}
