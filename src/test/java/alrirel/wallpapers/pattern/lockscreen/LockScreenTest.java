/*
 * Drives the lock screen under Robolectric the way a user would. Each test takes the overlay that
 * LockTestBase.lockScreen raises on a screen-off broadcast and feeds it synthetic touches. It then
 * reads the app's static state (OnTopService.mOverlay, PatternLayer, BottomMenu) or renders pixels
 * to check the result. A null mOverlay after idling the main looper counts as unlocked. Pattern
 * tests save the dot digits under the "pass" preference before calling lockScreen, and the idle
 * waits between steps let the app's queued work run.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Layers.BackgroundLayer;
import alrirel.wallpapers.pattern.lockscreen.Layers.BottomMenu;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;
import alrirel.wallpapers.pattern.lockscreen.Layers.TopMenu;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.Shapes.ULabel;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Tools.UdeviceControler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LockScreenTest extends LockTestBase {

    @Test
    public void screenOffShowsTheLockScreenOnlyWhileTheLockIsOn() {
        View overlay = lockScreen();
        assertTrue(overlay.isAttachedToWindow());
        // Unlocking detaches the overlay from the window within 10 ms of looper time.
        GameAdapter.UnlockTrue();
        idle(10);
        assertFalse(overlay.isAttachedToWindow());

        // The test treats "active" = "5", unlike the "10" that lockScreen saves, as the lock being
        // off, so a later screen-on broadcast raises no overlay.
        UserDataAdapter.SavePref("active", "5", app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(100);
        assertNull(OnTopService.mOverlay);
    }

    @Test
    public void theSavedPatternUnlocksAndAWrongOneDoesNot() {
        UserDataAdapter.SavePref("pass", "1236", app);
        View overlay = lockScreen();
        // two short drags far apart: each is measured from its own start
        drag(overlay, Screen.Width / 8, Screen.Height / 8, Screen.Width / 4, Screen.Height / 8);
        drag(overlay, Screen.Width * 3 / 4, Screen.Height / 8, Screen.Width * 7 / 8, Screen.Height / 8);
        // Each drag spans only Width/8 sideways, so neither brings up the grid, while reveal's
        // vertical drag of 3/8 of the height does.
        assertFalse(PatternLayer.PatternShowed);
        reveal(overlay);
        // Dots map to PatternLayer.patterns index dot-1, so 1,2,3,5 differs from the saved "1236"
        // only in its last dot; the logged message, trailing space included, must match exactly.
        stroke(overlay, 1, 2, 3, 5);
        idle(600);
        assertTrue(shown("Wrong pattern !! Try again "));
        assertNotNull(OnTopService.mOverlay);

        // The correct stroke removes the overlay once the 600 ms of queued work has run.
        stroke(overlay, 1, 2, 3, 6);
        idle(600);
        assertNull(OnTopService.mOverlay);
    }

    @Test
    public void theLockScreenShowsTimeDateBatteryAndWallpaper() {
        UserDataAdapter.SavePref("pass", "1236", app);
        UserDataAdapter.SavePref("slcimg", "7", app);
        Bitmap screen = draw(lockScreen());
        assertTrue(label(BackgroundLayer.Time, new SimpleDateFormat("HH:mm").format(new Date())));
        assertTrue(label(BackgroundLayer.Date, new SimpleDateFormat("EEEE d,MMM yyyy").format(new Date())));
        // The battery icon's centre pixel must be clearly green: its green channel more than twice
        // its red.
        int battery = screen.getPixel((int) TopMenu.BatteryCharge.GetCenterX(), (int) TopMenu.BatteryCharge.getCenterY());
        assertTrue(Color.green(battery) > 2 * Color.red(battery));
        Bitmap wallpaper = asset("images/wallpaper_7.jpg");
        // Compares a pixel 4 px in from the left, three quarters down, with the wallpaper asset at
        // the same relative height; red and blue must agree within 16 to allow for scaling.
        int shown = screen.getPixel(4, Screen.Height * 3 / 4), given = wallpaper.getPixel(1, wallpaper.getHeight() * 3 / 4);
        assertEquals(Color.red(given), Color.red(shown), 16);
        assertEquals(Color.blue(given), Color.blue(shown), 16);

        // a portrait source crops to a square, a landscape one to the screen's shape
        assertEquals(600, Media.FixImageResolution(Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888)).getHeight());
        // A 1500x1000 landscape source keeps its full height and takes the screen's aspect: on a
        // 480x800 screen the width is 1000*480/800 = 600.
        Bitmap crop = Media.FixImageResolution2(Bitmap.createBitmap(1500, 1000, Bitmap.Config.ARGB_8888));
        assertEquals(1000, crop.getHeight());
        assertEquals(1000 * Screen.Width / Screen.Height, crop.getWidth());
    }

    /** Whether the label draws the same pixels as this text would. */
    static boolean label(ULabel label, String text) {
        // Both bitmaps start blank and the same size, so sameAs can differ only by what each draw
        // adds.
        Bitmap drawn = Bitmap.createBitmap(Screen.Width, Screen.Height, Bitmap.Config.ARGB_8888);
        Bitmap expected = drawn.copy(Bitmap.Config.ARGB_8888, true);
        label.Draw(new Canvas(drawn));
        // The baseline sits at top + Height and x at the label's centre, drawn with the label's
        // own paint, so a match means the label drew exactly this text there.
        new Canvas(expected).drawText(text, (float) label.GetCenterX(), (float) (label.getTop() + label.Height()), label.paint);
        return drawn.sameAs(expected);
    }

    @Test
    public void withNoPatternASwipePastHalfTheScreenUnlocks() {
        View overlay = lockScreen();
        // Starting at x=10 and ending at a third of the width, this swipe stays short of half the
        // screen, so the overlay stays.
        drag(overlay, 10, Screen.Height / 2, Screen.Width / 3, Screen.Height / 2);
        idle(700);
        assertNotNull(OnTopService.mOverlay);

        drag(overlay, 10, Screen.Height / 2, Screen.Width * 3 / 4, Screen.Height / 2);
        idle(700);
        assertNull(OnTopService.mOverlay);

        // the next lock stays until it is swiped again
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(700);
        // Re-read because the screen-on broadcast attaches a new overlay in place of the removed
        // one.
        overlay = OnTopService.mOverlay;
        assertNotNull(overlay);
        drag(overlay, 10, Screen.Height / 2, Screen.Width * 3 / 4, Screen.Height / 2);
        idle(700);
        assertNull(OnTopService.mOverlay);
    }

    @Test
    public void theBottomMenuTogglesRotationAndOpensTheCameraAfterTheUnlock() throws Exception {
        View overlay = lockScreen();
        tap(overlay, BottomMenu.SlidBtn);
        // Opening the menu needs 300 ms of looper time before its buttons are tapped.
        idle(300);
        assertTrue(BottomMenu.IsOpened);
        // The setting is read before the tap, so the check holds whichever way rotation started.
        boolean rotating = Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        int icon = iconColor(BottomMenu.Rotation);
        tap(overlay, BottomMenu.Rotation);
        assertEquals(!rotating, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
        assertNotEquals(icon, iconColor(BottomMenu.Rotation));

        // The first toggle leaves a camera held; the second leaves none and must have released
        // that same camera.
        Camera torch = toggleTorch(overlay);
        assertNotNull(torch);
        assertNull(toggleTorch(overlay));
        assertTrue(shadowOf(torch).isReleased());

        idle(300);
        tap(overlay, BottomMenu.SlidBtn);
        idle(300);
        tap(overlay, BottomMenu.Camera);
        // Straight after the tap no CAMERA_BUTTON broadcast exists yet; it appears only after 600
        // ms, once the overlay is gone, so the camera opens after the unlock.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "android.intent.action.CAMERA_BUTTON".equals(i.getAction())));
        idle(600);
        assertNull(OnTopService.mOverlay);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "android.intent.action.CAMERA_BUTTON".equals(i.getAction())));
    }

    /** Taps the torch in the reopened menu; gives the camera the torch holds after it. */
    static Camera toggleTorch(View overlay) throws Exception {
        idle(300);
        tap(overlay, BottomMenu.SlidBtn);
        idle(300);
        tap(overlay, BottomMenu.Torch);
        // Reads UdeviceControler's private "camera" field by reflection; get(null) works only
        // because the field is static.
        Field camera = UdeviceControler.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(null);
    }

    static int iconColor(Urect icon) {
        Bitmap b = Bitmap.createBitmap(Screen.Width, Screen.Height, Bitmap.Config.ARGB_8888);
        icon.Draw(new Canvas(b));
        // The icon is drawn alone on a blank bitmap and sampled a third of its height below
        // centre, where a toggle is expected to change the colour.
        return b.getPixel((int) icon.GetCenterX(), (int) (icon.getCenterY() + icon.Height() / 3));
    }

    @Test
    public void aTouchReachesEveryUrectUnderItAndItsReleaseTheOnesItTouched() {
        View overlay = lockScreen();
        final StringBuilder events = new StringBuilder();
        // below is added first and cover, spanning the whole screen, second, so the down at
        // (20,20) falls in both.
        Urect below = new Urect(10, 10, 40, 40), cover = new Urect(0, 0, Screen.Width, Screen.Height);
        below.addOnClickDownListner(new Urect.ClickDownListner() {
            public void OnClickDownDo(double X, double Y) { events.append("down "); }
        });
        below.addOnClickUpListner(new Urect.ClickUpListner() {
            public void OnClickUpDo(double X, double Y) { events.append("up "); }
        });
        cover.addOnClickDownListner(new Urect.ClickDownListner() {
            public void OnClickDownDo(double X, double Y) { events.append("cover "); }
        });
        GameAdapter.GetMainRect().AddChild(below);
        GameAdapter.GetMainRect().AddChild(cover);
        // The down reaches both rects in the order they were added; the up at (200,300) lies
        // outside below yet still reaches it because the down touched it, and cover logs nothing
        // since it has no up listener.
        touch(overlay, MotionEvent.ACTION_DOWN, 20, 20);
        touch(overlay, MotionEvent.ACTION_MOVE, 200, 300);
        touch(overlay, MotionEvent.ACTION_UP, 200, 300);
        assertEquals("down cover up ", events.toString());
    }
}
