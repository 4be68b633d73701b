/*
 * Shows 14 icon bitmaps decoded from assets in a grid, marks the saved choice with a check image
 * and saves a new choice on tap. onCreate sets the action bar title and up button, loads a banner
 * when the ads holder exists (otherwise it shows a toast), decodes the bitmaps, reads the stored
 * index and hands both to IconAdapter. A tap logs a "set_icon" analytics event, saves the index
 * under "slctdBtn" and redraws the grid. Leaving by the back or up button requests an interstitial
 * ad and then finishes.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.admob.AdmobManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChangeIconActivity_ extends AppCompatActivity {

    private GridView gridIcon;


    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * This holds the chosen icon's index; it stays 0 until onCreate loads the saved value.
     */
    int selectedImage = 0;
    /**
     * The list holds decoded bitmaps rather than paths, so every icon stays in memory while the
     * activity lives; an entry is null if decoding failed.
     */
    public List<Bitmap> list = new ArrayList<Bitmap>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_icon_layout);

        // This needs a theme with an action bar; otherwise getSupportActionBar returns null and
        // setTitle throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Change Icons");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gridIcon = findViewById(R.id.gridView1);

        RelativeLayout r = findViewById(R.id.adsholder);
        if (r == null) {

            Toast.makeText(ChangeIconActivity_.this, "adsholder not exist null ", Toast.LENGTH_SHORT).show();
        } else {
            AdmobManager.LoadBanner(this, r);
        }

        // Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);





        PopulateIcon();
        // The stored index becomes the checked cell, and a value outside 0 to 13 leaves no cell
        // checked.
        selectedImage = GetSelectedBtn(this);
        Log.e("Selected Image..",""+selectedImage);
        final IconAdapter adapter = new IconAdapter(this, list);
        gridIcon.setAdapter(adapter);
        gridIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedImage = position;
                Log.e("Selected Image..",""+selectedImage);
                //firebase analytics
                Bundle bundle = new Bundle();
                bundle.putInt("icon_position", selectedImage);
                mFirebaseAnalytics.logEvent("set_icon", bundle);
                // The position is stored as it is, so it matches the asset number: tapping the
                // fifth cell stores 4, which is the prefix plus 4.png.
                SaveSelectedBtn(position,ChangeIconActivity_.this);

                // This moves the check to the tapped cell, because setSelectedIconPosition calls
                // notifyDataSetChanged.
                adapter.setSelectedIconPosition(position);

            }
        });
        // The saved choice is applied here so that the first layout already shows its check.
        adapter.setSelectedIconPosition(selectedImage);
    }

    private void PopulateIcon() {
        list.clear();
        // The bound is exclusive, so 0 through 13 give 14 icons, one fewer than ChangeIconActivity
        // loads with the same prefix.
        for (int i = 0; i < 14; i++) {
            list.add(getBitmapFromAsset(ChangeIconActivity_.this, "images/" + Config.IconPrefixName + i + ".png"));
        }
    }


    public static int GetSelectedBtn(Context ctx) {
        return UserDataAdapter.LoadPref("slctdBtn", ctx);
    }


    public static void SaveSelectedBtn(int slctd, Context ctx) {
        Log.i("button saved :" + slctd, "button saved :" + slctd);
        UserDataAdapter.SavePref("slctdBtn", "" + slctd, ctx);

    }

    public static Bitmap getBitmapFromAsset(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }


    protected void showInterstitial() {
        AdmobManager.showInterstitial();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is routed to onBackPressed, so it also requests the interstitial.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The base onBackPressed is not called, so finish alone closes the screen after the ad
        // request.
        showInterstitial();
        finish();

    }


    private class IconAdapter extends BaseAdapter {

        private Context mContext;
        private List<Bitmap> imageList;
        /**
         * This stays 0 until setSelectedIconPosition is called, so the first cell is checked by
         * default.
         */
        private int mSelectedPosition;

        public IconAdapter(Context context, List<Bitmap> imageList) {
            this.mContext = context;
            this.imageList = imageList;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // indexOf returns the first equal element, so two null entries would both report the
            // first null's index as their id.
            return imageList.indexOf(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = getLayoutInflater();

            ViewHolder mHolderView;

            // A new cell gets a ViewHolder stored as its tag, and a recycled cell reuses that
            // holder instead of calling findViewById again.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.buttonitem, parent, false);
                mHolderView = new ViewHolder();
                mHolderView.mIconView = convertView.findViewById(R.id.imageView1);
                mHolderView.mCheck = convertView.findViewById(R.id.checked);
                convertView.setTag(mHolderView);

            } else {
                mHolderView = (ViewHolder) convertView.getTag();
            }

            Bitmap mIconBitmap = imageList.get(position);
            // A null bitmap clears the image in this cell.
            mHolderView.mIconView.setImageBitmap(mIconBitmap);

            // Visibility is set both ways because a recycled cell may still carry the check from
            // an earlier position.
            if (mSelectedPosition == position) {
                mHolderView.mCheck.setVisibility(View.VISIBLE);
            } else {
                mHolderView.mCheck.setVisibility(View.GONE);
            }

            return convertView;

        }

        public void setSelectedIconPosition(int selectedPosition) {
            mSelectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        /**
         * Holds the views of one grid item
         */
        public class ViewHolder {

            public ImageView mIconView;
            public ImageView mCheck;
        }

    }

}
