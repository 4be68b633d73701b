/*
 * Builds a scrolling list of 106 bundled wallpaper asset paths and shows it through an adapter
 * that lets each WallpaperItem bind its own row view. onCreate resets both this activity's list
 * and WallpaperItem's static list, publishes itself in a static field, loads a banner into the ads
 * holder if present, then fills the list and attaches the adapter. Choices are stored through
 * UserDataAdapter preferences under string keys.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.admob.AdmobManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BackgroundChangeFromApp extends Activity{


    public List<WallpaperItem> list = new ArrayList<WallpaperItem>();
    public static BackgroundChangeFromApp ctx=null;
    protected void onCreate(Bundle savedInstanceState) {
        // Both lists are cleared first so that a recreated activity does not keep items from a
        // previous instance.
        list.clear();
        WallpaperItem.list.clear();
        // SaveSelectedBg writes through this static field, so it needs onCreate to have run first.
        ctx=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_changer_layout);

        RelativeLayout r=findViewById(R.id.adsholder);
        if(r==null){


            Toast.makeText(BackgroundChangeFromApp.this,"adsholder not exist null ",Toast.LENGTH_SHORT).show();
        }else{
            AdmobManager.LoadBanner(this, r);
        }
        PopulateList();
        PopulateListView();
        GetSelectedBtn(this);

    }

    private void PopulateList()
    {

        list.clear();
        // The loop bound is inclusive, so indices 0 through 105 give 106 items; the last path is
        // images/ plus the prefix plus 105.jpg.
        for(int i=0;i<=105;i++)
        {
            list.add(new WallpaperItem("images/"+ Config.ImagePrefixName+i+".jpg"));
        }

    }

    public static int GetSelectedBtn(Context ctx)
    {


        // This is the same "slctdBtn" key that ChangeIconActivity and ChangeIconActivity_ use, so
        // all three screens share one stored value.
        return UserDataAdapter.LoadPref("slctdBtn",ctx);

    }


    public static void SaveSelectedBtn(int slctd,Context ctx)
    {

        Log.i("button saved :"+slctd,"button saved :"+slctd);


        // The index is saved as a string, while LoadPref hands back an int.
        UserDataAdapter.SavePref("slctdBtn",""+slctd,ctx);


    }
    private void PopulateListView()
    {
        ArrayAdapter<WallpaperItem> ad=new MyListAdapter();
        ListView l=findViewById(R.id.listView1);
        l.setAdapter(ad);
    }











    private class MyListAdapter extends ArrayAdapter<WallpaperItem>
    {
        public MyListAdapter()
        {
            super(BackgroundChangeFromApp.this,R.layout.wallpaper_view_item,list);
        }
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if(v==null)
            {
                v=getLayoutInflater().inflate(R.layout.wallpaper_view_item,parent,false);
            }
            // A recycled view v may still show another item, so the item at this position rebinds
            // it.
            final WallpaperItem s=list.get(position);

            s.SetView(v);


            return v;
        }
    }





    /**
     * Returns null when the asset cannot be opened, because the IOException is swallowed, and also
     * when BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmapFromAsset(Context context,String filePath) {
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



    public static void SaveSelectedBg(int indexOf, BackgroundChangeFromApp activity) {
        Log.e("button saved... :"+indexOf,"button saved :"+indexOf);
        // This writes under "slcimg" using the static ctx, not the activity argument.
        UserDataAdapter.SavePref("slcimg",""+indexOf,ctx);
    }
}
