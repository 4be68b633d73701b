/*
 * Builds MainActivity through create, start and resume, then walks its decor view depth first,
 * printing each checkable control with its state and each non-empty text. Finally it renders the
 * decor view into a bitmap saved as a full-quality PNG.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The app's start (README): opens the launcher as Android would, prints its controls and writes
 * a screenshot of its window to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LockscreenStart {
    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = launcher.getWindow().getDecorView();
        print(window);
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png");
    }

    static void print(View v) {
        // CompoundButton is tested first because it is itself a TextView; the other order would
        // print switches without their state.
        if (v instanceof CompoundButton)
            System.out.println("[" + (((CompoundButton) v).isChecked() ? "on" : "off") + "] " + ((TextView) v).getText());
        else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("[" + ((TextView) v).getText() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
