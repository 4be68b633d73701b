/*
 * Builds a clock widget on the main rect: a holder with three labels for hours and minutes,
 * seconds and the date, all drawn in Config.FontColor and Media.font1. The hours-minutes label's
 * update listener refreshes all three labels from the current time each time it fires. Until that
 * first update, the labels show their initial text. Inicial must run once after Screen and Media
 * are set up.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import android.graphics.Paint;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.Shapes.ULabel;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class actionLayer {
    static Calendar c;
    public static ULabel HoursMinutes, Seconds, Date;
    public static Urect  TimeHolder;
    public static Date d;
    /**
     * Divisor that Inicial uses to derive space2 from the screen width.
     */
    public static int count =30;

    public static SimpleDateFormat  curFormater;

    public static double space;
    public static double space2;

    public static void Inicial() {
               
        space2 = Screen.Width / (count);
       
         CreateWidgets();
    }

    private static void CreateWidgets() {
        curFormater = new SimpleDateFormat("dd/MM/yyyy");
        // The holder has zero size; the three labels become its children, and the holder itself is
        // added to the main rect.
        TimeHolder = new Urect(Screen.Width / 100.0, Screen.Width / 4.0, 0, 0);
          
        HoursMinutes = new ULabel(Screen.Width / 50.0, 0, 0, Screen.Width / 4.0, "");
        Seconds = new ULabel(Screen.Width / 36.0, Screen.Width / 10.0, 0, Screen.Width / 4.0, "10:05");
        Date = new ULabel(Screen.Width / 36.0, Screen.Width / 6.0, 0, Screen.Width / 4.0, "");

        // Text sizes are fractions of the screen width: on a 1080-wide screen this gives 180 for
        // hours-minutes, 108 for seconds and 67.5 for the date.
        HoursMinutes.SetTextSize(Screen.Width / 6.0);
        HoursMinutes.setColor(Config.FontColor);
        HoursMinutes.setTextAlign(Paint.Align.LEFT);
        HoursMinutes.setFont(Media.font1);
        
        Seconds.SetTextSize(Screen.Width / 10.0);
        Seconds.setTextAlign(Paint.Align.LEFT);
        Seconds.setColor(Config.FontColor);
        Seconds.setFont(Media.font1);

        Date.SetTextSize(Screen.Width / 16.0);
        Date.setColor(Config.FontColor);
        Date.setTextAlign(Paint.Align.LEFT);
        Date.setFont(Media.font1);

        TimeHolder.AddChild(HoursMinutes);
        TimeHolder.AddChild(Seconds);
        TimeHolder.AddChild(Date);
        GameAdapter.GetMainRect().AddChild(TimeHolder);

        HoursMinutes.OnUpdateListner(new Urect.UpdateListner() {
            @Override
            public void Update(Urect Curentobj) {
                c = Calendar.getInstance();
                String h = c.getTime().getHours() + "";
                String m = c.getTime().getMinutes() + "";
                String s = c.getTime().getSeconds() + "";
                // Each part is zero-padded to two digits, so 7 becomes "07" and the label reads
                // like 09:07.
                if (m.length() < 2)
                    m = "0" + m;
                if (h.length() < 2)
                    h = "0" + h;
                if (s.length() < 2)
                    s = "0" + s;

                HoursMinutes.setText(h + ":" + m);
                Seconds.setText(s);
                 
                // The date label uses a pattern of day, short month name and four-digit year, in
                // the device's default locale.
                DateFormat df = new SimpleDateFormat("d MMM yyyy");
                String dateTime = df.format(Calendar.getInstance().getTime());
                Date.setText(dateTime);
            }
        });

    }

}
