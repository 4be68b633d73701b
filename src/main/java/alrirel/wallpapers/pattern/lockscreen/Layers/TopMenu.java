/*
 * Adds a full-screen holder to the main rect and places a battery background image near its
 * top-right corner, with the charge image nested inside it.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;

public class TopMenu {
    public static Uimage BatteryBg, BatteryCharge;
    public static Urect Holder;

    public static void Init() {
        Holder = new Urect(0, 0, Screen.Width, Screen.Height);
         GameAdapter.GetMainRect().AddChild(Holder);

        double space = Screen.Width / 50.0;
        BatteryBg = new Uimage(0, space, Screen.Width / 11.0, (Screen.Width / 11.0) / 2.9, Media.BatteryBg);
        // For a Width of 1100, space is 22, so the 100-wide image sits 22 below the top with its
        // right edge at 1078.
        BatteryBg.setRight(Screen.Width - space);
        BatteryCharge = new Uimage(0, 0, Screen.Width / 11.0, (Screen.Width / 11.0) / 3.15, Media.BatteryCharge);
        Holder.AddChild(BatteryBg);
        BatteryBg.AddChild(BatteryCharge);
    }
}
