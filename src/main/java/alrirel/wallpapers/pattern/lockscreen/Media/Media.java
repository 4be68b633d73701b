/*
 * Holds the app's shared bitmaps and font as static fields, and offers helpers to crop, scale and
 * convert bitmaps. inicial decodes the fixed drawables and the font once, guarded by Initialed. On
 * every call it also reloads the user-chosen background and icon from asset images named by stored
 * preference indexes, releasing the earlier ones. GameAdapter.ctx must be set before inicial runs,
 * because each load uses it. The crop and conversion helpers do not touch this state, except
 * FixImageResolution2, which reads Screen and shows toasts.
 */
package alrirel.wallpapers.pattern.lockscreen.Media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import alrirel.wallpapers.pattern.lockscreen.ChangeIconActivity;
import alrirel.wallpapers.pattern.lockscreen.ChangeWallpaperActivity;
import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.R;
import alrirel.wallpapers.pattern.lockscreen.Resource.Resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Media {
    public static Bitmap ChainRight, ChainLeft;

    public static Bitmap btn1, btn1Clicked, clearBtn, on, off, WifiOn, WifiOff, BluetoothOn, BluetoothOff, TorchOn, TorchOff,
            RotationOn, RotationOff, Camera, PinEmpty, PinFull;
    public static Bitmap BatteryBg, BatteryCharge, BgIcon, SelectedBg, SelectedIconC;
    public static List<Bitmap> list = new ArrayList<Bitmap>();

    public static Bitmap Selectedicon, SlideBar1, SlideBar2, BottomBg;

    public static Typeface font1;
    public static Bitmap swipImage, ChoseFromGaleryBtn, Btn, BtnC, close, zipper;

    /**
     * Set by the first inicial call; after that, only the background and icon are reloaded.
     */
    public static boolean Initialed = false;

    public static void inicial() {
        // Later calls skip decoding the fixed resources and only pick up a changed background or
        // icon selection.
        if (Initialed) {
            LoadBgData();
            LoadIconData();
        } else {
            Initialed = true;

            btn1 = Resources.CreateBitmap(R.drawable.h5, GameAdapter.ctx);
            btn1Clicked = Resources.CreateBitmap(R.drawable.hh5, GameAdapter.ctx);
            clearBtn = Resources.CreateBitmap(R.drawable.clear, GameAdapter.ctx);

            font1 = Typeface.createFromAsset(GameAdapter.ctx.getAssets(), Config.FontPath);
            swipImage = Resources.CreateBitmap(R.drawable.slide_unlock, GameAdapter.ctx);
            ChoseFromGaleryBtn = Resources.CreateBitmap(R.drawable.choosefromgallery, GameAdapter.ctx);
            Btn = Resources.CreateBitmap(R.drawable.button, GameAdapter.ctx);
            BtnC = Resources.CreateBitmap(R.drawable.button_clicked, GameAdapter.ctx);
            close = Resources.CreateBitmap(R.drawable.close, GameAdapter.ctx);

            on = Resources.CreateBitmap(R.drawable.on, GameAdapter.ctx);
            off = Resources.CreateBitmap(R.drawable.off, GameAdapter.ctx);

            BatteryBg = Resources.CreateBitmap(R.drawable.ic_battery_bg, GameAdapter.ctx);
            BatteryCharge = Resources.CreateBitmap(R.drawable.ic_battery_charge, GameAdapter.ctx);

            WifiOn = Resources.CreateBitmap(R.drawable.wifi_btn_on, GameAdapter.ctx);
            WifiOff = Resources.CreateBitmap(R.drawable.wifi_btn_off, GameAdapter.ctx);

            BluetoothOn = Resources.CreateBitmap(R.drawable.bt_btn_on, GameAdapter.ctx);
            BluetoothOff = Resources.CreateBitmap(R.drawable.bt_btn_off, GameAdapter.ctx);

            TorchOn = Resources.CreateBitmap(R.drawable.torch_on, GameAdapter.ctx);
            TorchOff = Resources.CreateBitmap(R.drawable.torch_off, GameAdapter.ctx);

            RotationOn = Resources.CreateBitmap(R.drawable.rotate_btn_on, GameAdapter.ctx);
            RotationOff = Resources.CreateBitmap(R.drawable.rotate_btn_off, GameAdapter.ctx);

            Camera = Resources.CreateBitmap(R.drawable.camera_off, GameAdapter.ctx);

            SlideBar1 = Resources.CreateBitmap(R.drawable.cc_arrow, GameAdapter.ctx);
            SlideBar2 = Resources.CreateBitmap(R.drawable.cc_arrow2, GameAdapter.ctx);

            BottomBg = Resources.CreateBitmap(R.drawable.bottom_menu_bg, GameAdapter.ctx);

            PinEmpty = Resources.CreateBitmap(R.drawable.pin_empty, GameAdapter.ctx);
            PinFull = Resources.CreateBitmap(R.drawable.pin_full, GameAdapter.ctx);

            BgIcon = Resources.CreateBitmap(R.drawable.bg_icon, GameAdapter.ctx);

            LoadBgData();
            LoadIconData();

        }
    }

    private static void LoadIconData() {

        // The stored index i picks images/<IconPrefixName>i.png for the icon, and any earlier icon
        // pair is cleared before the new pair is loaded.
        int i = UserDataAdapter.LoadPref("slctdBtn", GameAdapter.ctx);
        Log.i("Icon  to load", "icon  to load " + i);
        if (Selectedicon != null) {
            Log.i("icon to load", "icon selected !=null");
            if (!SelectedBg.isRecycled()) {
                Selectedicon.recycle();
                SelectedIconC.recycle();
                Log.i("icon to load", "icon selected recycled");
            }
            Selectedicon = null;
            SelectedIconC = null;
        }
        Selectedicon = ChangeIconActivity.getBitmapFromAsset(GameAdapter.ctx,
                "images/" + Config.IconPrefixName + i + ".png");

        // The pressed variant is the next icon, wrapping to 0: i = 5 loads icon 6, while i = 13
        // loads icon 0.
        SelectedIconC = ChangeIconActivity.getBitmapFromAsset(GameAdapter.ctx, "images/"
                + Config.IconPrefixName + ((i + 1 < 14) ? (i + 1) : 0) + ".png");
        Log.i("image to load", "selected loaded " + "images/" + Config.IconPrefixName + i + ".png");
    }

    private static void LoadBgData() {
        // The stored index picks images/<ImagePrefixName>i.jpg, and the previous background is
        // recycled first unless it already is.
        int i = UserDataAdapter.LoadPref("slcimg", GameAdapter.ctx);
        Log.i("image to load", "image to load " + i);
        if (SelectedBg != null) {
            Log.i("image to load", "selected !=null");
            if (!SelectedBg.isRecycled()) {
                SelectedBg.recycle();
                Log.i("image to load", "selected recycled");
            }
            SelectedBg = null;
        }
        // Indexes above wallpaperLockedIndex fall back to 0 unless initialIAB leaves
        // Config.isBuyWallpaper true; if anything in this block throws, the exception is dropped
        // and the requested index is kept.
        if (i > Config.wallpaperLockedIndex) {

            try {
                ChangeWallpaperActivity changeWallpaperActivity = new ChangeWallpaperActivity();
                changeWallpaperActivity.initialIAB();
                if (!Config.isBuyWallpaper) {
                    i = 0;
                }
            } catch (Exception ee) {
            }

        }

        SelectedBg = ChangeIconActivity.getBitmapFromAsset(GameAdapter.ctx, "images/" + Config.ImagePrefixName + i
                + ".jpg");
        Log.i("image to load", "selected loaded " + "images/" + Config.ImagePrefixName + i + ".jpg");

    }

    public static void Clear() {

    }

    public static Bitmap FixImageResolution(Bitmap srcBmp)
    {
        Bitmap dstBmp = null;

        // Crops the largest centred square: a 400x300 image starts at x = 200 - 150 = 50 and keeps
        // 300x300, while a 300x400 image starts at y = 50.
        if (srcBmp.getWidth() >= srcBmp.getHeight()) {
            dstBmp = Bitmap.createBitmap(srcBmp, srcBmp.getWidth() / 2 - srcBmp.getHeight() / 2, 0,
                    srcBmp.getHeight(), srcBmp.getHeight());
        } else {
            dstBmp = Bitmap.createBitmap(srcBmp, 0, srcBmp.getHeight() / 2 - srcBmp.getWidth() / 2,
                    srcBmp.getWidth(), srcBmp.getWidth());
        }

        return dstBmp;

    }

    /**
     * The arguments come in the order height, then width. The larger of the two scale factors is
     * used, so the source covers the whole target and the overflow is trimmed evenly from both
     * sides.
     */
    public static Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        float scale = Math.max(xScale, yScale);

        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // For a 100x200 source into 300x300, scale is max(3, 1.5) = 3, giving 300x600 drawn at top
        // -150, so the middle 300 rows show.
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // The result uses the source's config, and a null source rect draws the whole source
        // image.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    public static Bitmap FixImageResolution2(Bitmap srcBmp)
    {
        Bitmap dstBmp = null;
        double w, h;
        // The crop starts at 0,0, so it keeps the top-left part rather than the centre.
        // A source narrower than the screen keeps its width, a wider one its height.
        if ((double) srcBmp.getWidth() / srcBmp.getHeight() < ((double) Screen.Width / Screen.Height)) {

            w = srcBmp.getWidth();
            // For a 1000x3000 source on a 1080x1920 screen, 1000/3000 is below 0.5625, so the
            // width stays 1000 and the height becomes 1.777... x 1000, cast to 1777.
            h = ((double) Screen.Height / Screen.Width) * srcBmp.getWidth();

            Toast.makeText(GameAdapter.ctx, "first " + w + "/   " + h, Toast.LENGTH_SHORT).show();
 
           dstBmp = Bitmap.createBitmap(srcBmp, 0, 0, (int) w, (int) h);
        } else {
            h = srcBmp.getHeight();
            // Otherwise the height is kept and the width follows the screen ratio: a 2000x1000
            // source gives w = 0.5625 x 1000 = 562.
            w = ((double) Screen.Width / Screen.Height) * srcBmp.getHeight();

            dstBmp = Bitmap.createBitmap(srcBmp, 0, 0, (int) w, (int) h);
            Toast.makeText(GameAdapter.ctx, "last" + w + "/   " + h, Toast.LENGTH_SHORT).show();
        }


        return dstBmp;

    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        // A BitmapDrawable hands back its own bitmap. Any other drawable is rendered at its
        // intrinsic size into a new ARGB_8888 bitmap, so one with no intrinsic size (reported as
        // -1) makes createBitmap throw.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        // The stream carries the raw pixel buffer, height times row bytes, rather than an encoded
        // image file; a 100-row ARGB_8888 bitmap that is 50 pixels wide gives 100 x 200 = 20000
        // bytes.
        int size = bitmap.getHeight() * bitmap.getRowBytes();
        ByteBuffer buffer = ByteBuffer.allocate(size);
        bitmap.copyPixelsToBuffer(buffer);
        return new ByteArrayInputStream(buffer.array());

    }

}
