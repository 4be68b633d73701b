/*
 * Shows 15 bundled pattern-button icons in a grid, and each PatternButton binds its own cell view
 * through the adapter. onCreate clears this activity's list and PatternButton's static list,
 * stores itself in a static field, loads a banner only when the ads holder exists, then fills the
 * list and attaches the adapter. The chosen icon index is kept in the "slctdBtn" preference.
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
import android.widget.GridView;
import android.widget.RelativeLayout;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.admob.AdmobManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChangeIconActivity extends Activity {


    public static ChangeIconActivity ctx=null;







    public List<PatternButton> list = new ArrayList<PatternButton>();


    protected void onCreate(Bundle savedInstanceState) {
        list.clear();
        PatternButton.list.clear();
        ctx=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_icon_layout);

        RelativeLayout r=findViewById(R.id.adsholder);
        // When there is no ads holder the banner is skipped with no message, unlike
        // BackgroundChangeFromApp, which shows a toast.
        if(r!=null){
            AdmobManager.LoadBanner(this, r);
        }
        PopulateList();
        PopulateListView();
        GetSelectedBtn(this);

    }

    private void PopulateList()
    {

        list.clear();


        // The bound is inclusive, so indices 0 to 14 give 15 PNG paths.
        for(int i=0;i<=14;i++)
        {
            list.add(new PatternButton("images/"+ Config.IconPrefixName+i+".png"));
        }

    }

    public static int GetSelectedBtn(Context ctx)
    {


        // This key is shared with the other screens, and UserDataAdapter decides what comes back
        // when it was never set.
        return UserDataAdapter.LoadPref("slctdBtn",ctx);

    }


    public static void SaveSelectedBtn(int slctd,Context ctx)
    {

        Log.i("button saved :"+slctd,"button saved :"+slctd);


        UserDataAdapter.SavePref("slctdBtn",""+slctd,ctx);


    }
    private void PopulateListView()
    {
        ArrayAdapter<PatternButton> ad=new MyListAdapter();
        GridView l=findViewById(R.id.gridView1);
        l.setAdapter(ad);
    }











    private class MyListAdapter extends ArrayAdapter<PatternButton>
    {
        public MyListAdapter()
        {
            // The adapter wraps the same list object, so a position from getView indexes list
            // directly.
            super(ChangeIconActivity.this,R.layout.buttonitem,list);
        }
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            if(v==null)
            {
                v=getLayoutInflater().inflate(R.layout.buttonitem,parent,false);
            }
            PatternButton s=list.get(position);

            s.SetView(v);


            return v;
        }
    }





    /**
     * Returns null if the file is missing or cannot be decoded, since the IOException is
     * swallowed.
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





}
