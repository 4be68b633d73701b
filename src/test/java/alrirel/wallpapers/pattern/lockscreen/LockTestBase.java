/*
 * Sets up each Robolectric test with the application and resets static fields that would otherwise
 * carry over from earlier tests. Every synthetic touch is a single MotionEvent followed by 20 ms
 * of main-looper idle, so taps, drags and pattern strokes run the app's queued work as they go.
 * Results are read back from ShadowLog messages or by drawing a view into a bitmap.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Layers.BottomMenu;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;

/** What the tests share: a fresh app state, the lock screen as the screen-off broadcast shows it, touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class LockTestBase {
    Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // the app's statics outlive a test
        OnTopService.mOverlay = null;
        OnTopService.OpenCameraWhenClose = false;
        BottomMenu.IsOpened = false;
        // Clearing the log means shown sees only messages from this test.
        ShadowLog.clear();
    }

    static void idle(int ms) {
        // Runs main-looper tasks falling due within the next ms milliseconds of Robolectric's
        // clock.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The lock switched on, the service running and the screen going off. */
    View lockScreen() {
        // "active" is saved before the service is created; after the screen-off broadcast, 100 ms
        // of idle lets the overlay attach, and null is returned if none did.
        UserDataAdapter.SavePref("active", "10", app);
        Robolectric.buildService(OnTopService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        return OnTopService.mOverlay;
    }

    static void touch(View v, int action, double x, double y) {
        // Down time is 0 and meta state 0; only the event time follows the current uptime.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, (float) x, (float) y, 0));
        idle(20);
    }

    static void tap(View v, Urect r) {
        touch(v, MotionEvent.ACTION_DOWN, r.GetCenterX(), r.getCenterY());
        touch(v, MotionEvent.ACTION_UP, r.GetCenterX(), r.getCenterY());
    }

    static void drag(View v, double x1, double y1, double x2, double y2) {
        touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        // Four evenly spaced moves: from x=10 to 250 they land at 70, 130, 190 and 250, and the up
        // repeats the end point.
        for (int i = 1; i <= 4; i++)
            touch(v, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    /** A drag on the lock screen that brings up the pattern grid. */
    static void reveal(View v) {
        // Drags straight down the centre from an eighth to half the height, then waits 400 ms for
        // the grid.
        drag(v, Screen.Width / 2, Screen.Height / 8, Screen.Width / 2, Screen.Height / 2);
        idle(400);
    }

    /** Draws a pattern through the dots numbered 1 to 9, row by row. */
    static void stroke(View v, int... dots) {
        // At least one dot is required and each must be 1 to 9; an empty array or any other number
        // throws.
        Urect first = PatternLayer.patterns.get(dots[0] - 1), last = PatternLayer.patterns.get(dots[dots.length - 1] - 1);
        touch(v, MotionEvent.ACTION_DOWN, first.GetCenterX(), first.getCenterY());
        // The first dot gets a move as well as the down, so every dot in the list receives a move
        // event.
        for (int d : dots)
            touch(v, MotionEvent.ACTION_MOVE, PatternLayer.patterns.get(d - 1).GetCenterX(), PatternLayer.patterns.get(d - 1).getCenterY());
        touch(v, MotionEvent.ACTION_UP, last.GetCenterX(), last.getCenterY());
    }

    /** Whether the screen showed this message since the last call. */
    static boolean shown(String message) {
        boolean found = false;
        // Messages are compared exactly, and clearing afterwards means a message is reported once
        // only.
        for (ShadowLog.LogItem l : ShadowLog.getLogs())
            found |= l.msg.equals(message);
        ShadowLog.clear();
        return found;
    }

    static Bitmap draw(View v) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    static Bitmap asset(String path) {
        return ChangeIconActivity.getBitmapFromAsset(RuntimeEnvironment.getApplication(), path);
    }
}
