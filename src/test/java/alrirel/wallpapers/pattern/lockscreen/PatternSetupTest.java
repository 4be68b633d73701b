/*
 * Exercises PatternConfigurationActivity by opening it, following the prompts it logs, drawing
 * strokes on its scene and reading the stored pattern back through PatternLayer.loadPassword. With
 * no "pass" saved, the flow asks for a new pattern and then its confirmation; with one saved, it
 * first asks for the old pattern.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;

import static org.junit.Assert.*;

public class PatternSetupTest extends LockTestBase {
    Activity screen;

    /** PatternConfigurationActivity as the launcher opens it; gives its scene. */
    View open() {
        screen = Robolectric.buildActivity(PatternConfigurationActivity.class).setup().get();
        idle(400);
        // The scene is the first child of the content frame, and the strokes are sent to it.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    String saved() {
        return PatternLayer.loadPassword(app);
    }

    @Test
    public void theFirstPatternIsSavedOnceConfirmed() {
        View scene = open();
        assertTrue(shown("Enter new pattern"));
        stroke(scene, 1, 2, 3, 6);
        assertTrue(shown("Confirm Pattern"));
        stroke(scene, 1, 2, 3, 6);
        assertTrue(shown("Confirmed !"));
        // A confirmed pattern is stored as its dot digits, and the activity finishes within 600
        // ms.
        assertEquals("1236", saved());
        idle(600);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aShortOrUnconfirmedFirstPatternIsRefusedAndClearStartsAgain() {
        View scene = open();
        // Three dots are refused as too short, and a mismatched confirmation leaves the stored
        // value at "0".
        stroke(scene, 1, 2, 3);
        assertTrue(shown("Please Enter new pattern"));
        stroke(scene, 1, 2, 3, 6);
        stroke(scene, 1, 2, 3, 5);
        assertTrue(shown("Please Confirm new pattern !"));
        assertEquals("0", saved());

        // Tapping clear returns the flow to entering a new pattern, so the next two strokes are
        // saved.
        tap(scene, PatternLayer.clear);
        assertTrue(shown("Enter New Pattern "));
        stroke(scene, 7, 5, 3, 6);
        assertTrue(shown("Confirm Pattern"));
        stroke(scene, 7, 5, 3, 6);
        assertEquals("7536", saved());
    }

    @Test
    public void theOldPatternLetsTheNewOneBeSaved() {
        UserDataAdapter.SavePref("pass", "1236", app);
        View scene = open();
        assertTrue(shown("Enter old pattern"));
        stroke(scene, 1, 2, 3, 6);
        assertTrue(shown("Enter New Pattern"));
        stroke(scene, 7, 8, 9, 6);
        stroke(scene, 7, 8, 9, 6);
        assertTrue(shown("Confirmed !"));
        assertEquals("7896", saved());
    }

    @Test
    public void aWrongOldPatternIsRefused() {
        UserDataAdapter.SavePref("pass", "1236", app);
        View scene = open();
        // After a wrong old pattern, the following strokes do not change the stored one.
        stroke(scene, 1, 2, 3, 5);
        assertTrue(shown("Please enter old pattern"));
        stroke(scene, 7, 8, 9, 6);
        stroke(scene, 7, 8, 9, 6);
        assertEquals("1236", saved());
    }
}
