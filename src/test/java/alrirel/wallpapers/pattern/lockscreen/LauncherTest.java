/*
 * Robolectric tests of the launcher. They check the lock switch's saved value and the service
 * start, which screen each button opens, and that the icon and wallpaper chosen there reach the
 * lock screen. The tests that change the purchase mark or EnableAdmob set them back at the end.
 */
package alrirel.wallpapers.pattern.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.admob.AdmobManager;
import billing.BillingStandIn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends LockTestBase {
    Activity launcher;

    void launch() {
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen that the launcher's button opens, started as Android would. */
    Activity open(int button) {
        launcher.findViewById(button).performClick();
        // The click only records the Intent; building an activity from it runs that screen's
        // lifecycle as Android would.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        idle(100);
        return screen;
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The Intent names its target only by class name, so the class is loaded to build it.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theLauncherSwitchesTheLockAndOpensTheThreeScreens() {
        // CurentOpenCount is static and may hold counts from earlier tests, so only the step of
        // one is checked.
        int opens = Config.CurentOpenCount;
        launch();
        assertEquals(opens + 1, Config.CurentOpenCount);
        // With nothing saved, LoadPref gives 0 rather than 10, so no service is started.
        assertNull(shadowOf(app).getNextStartedService());
        launcher.findViewById(R.id.lockSwitch).performClick();
        assertEquals(10, UserDataAdapter.LoadPref("active", app));
        assertEquals(OnTopService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A second launch with 10 saved starts the service without any click.
        launch();
        assertEquals(OnTopService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The switch is now on, so this click turns it off and saves 5.
        launcher.findViewById(R.id.lockSwitch).performClick();
        assertEquals(5, UserDataAdapter.LoadPref("active", app));

        int[] buttons = {R.id.patternButton, R.id.iconButton, R.id.wallpaperButton};
        Class<?>[] screens = {PatternConfigurationActivity.class, ChangeIconActivity_.class, BackgroundChangeFromApp.class};
        for (int i = 0; i < 3; i++) {
            launcher.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTappedIconIsSavedCheckedAndUsedByTheLockScreen() {
        launch();
        Activity icons = open(R.id.iconButton);
        AbsListView grid = icons.findViewById(R.id.gridView1);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        idle(100);
        assertEquals(4, UserDataAdapter.LoadPref("slctdBtn", app));
        assertEquals(View.VISIBLE, grid.getChildAt(4).findViewById(R.id.checked).getVisibility());
        // Only the tapped cell shows the check.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.checked).getVisibility());
        icons.onBackPressed();
        assertTrue(icons.isFinishing());

        // A pattern other than "0" must be saved, or the locked scene shows the slide lock instead
        // of the pattern layer checked below.
        UserDataAdapter.SavePref("pass", "1236", app);
        lockScreen();
        assertTrue(PatternLayer.patterns.get(0).image1.sameAs(asset("images/icon_4.png")));
    }

    @Test
    public void aTappedWallpaperIsShownAndAPaidOneOnlyOnceBought() {
        launch();
        Activity wallpapers = open(R.id.wallpaperButton);
        AbsListView list = wallpapers.findViewById(R.id.listView1);
        list.getChildAt(2).performClick();
        assertEquals(2, UserDataAdapter.LoadPref("slcimg", app));
        lockScreen();
        assertTrue(Media.SelectedBg.sameAs(asset("images/wallpaper_2.jpg")));
        // Clearing OnTopService.mOverlay lets the next StartLockScreen build a new scene instead
        // of returning early.
        GameAdapter.UnlockTrue();

        // This is index 80, the first wallpaper past wallpaperLockedIndex, so it must be bought.
        int paid = Config.wallpaperLockedIndex + 1;
        // getView builds the row directly, because the list creates only the rows that are on
        // screen.
        list.getAdapter().getView(paid, null, list).performClick();
        lockScreen();
        // Until it is bought, the lock screen falls back to wallpaper 0.
        assertTrue(Media.SelectedBg.sameAs(asset("images/wallpaper_0.jpg")));
        GameAdapter.UnlockTrue();
        BillingStandIn.setPurchased("wallpapers", true);
        try {
            lockScreen();
            assertTrue(Media.SelectedBg.sameAs(asset("images/wallpaper_" + paid + ".jpg")));
        } finally {
            BillingStandIn.setPurchased("wallpapers", false);
        }
    }

    @Test
    public void onlyTheRemovedMarkTurnsAdsOff() {
        // With no mark saved, ads stay on; "No" leaves them on as well, and only "Removed" turns
        // them off.
        AdmobManager.CheckRemoveAds(app);
        assertTrue(Config.EnableAdmob);
        UserDataAdapter.SavePref("alrirel.wallpapers.pattern.lockscreen_RemoveAds", "No", app);
        AdmobManager.CheckRemoveAds(app);
        assertTrue(Config.EnableAdmob);
        UserDataAdapter.SavePref("alrirel.wallpapers.pattern.lockscreen_RemoveAds", "Removed", app);
        AdmobManager.CheckRemoveAds(app);
        assertFalse(Config.EnableAdmob);
        // EnableAdmob is static, so it is set back for the other tests.
        Config.EnableAdmob = true;
    }
}
