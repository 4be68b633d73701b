/*
 * Builds the lock screen's background layer: a full-screen holder rect attached to the main rect,
 * holding the selected wallpaper, a clock label, a date label and a message label stacked from the
 * top down. init must run before ShowMessage, because Message is only created there. The clock
 * label's update listener calls UpdateTime, which rewrites both the time and the date text. All
 * state lives in static fields.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.Shapes.ULabel;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BackgroundLayer {
	public static Uimage bg;
	public static Urect holder;//the holder of backgroung layer
	public static ULabel Time,Date,Message;
	static Calendar c;
	
	public static void init() {
		// The holder covers the whole screen and is attached to the main rect before any children
		// are added to it.
		holder=new Urect(0, 0, Screen.Width, Screen.Height);
		GameAdapter.GetMainRect().AddChild(holder);
		bg=new Uimage(0, 0, Screen.Width, Screen.Height, Media.SelectedBg);
		holder.AddChild(bg);
		
		holder.setColor(Color.RED);
		CreateTimeWidgets();
		// Message's top is the Date label's top (Width/4.9 + Width/10) plus Width/8, so for a
		// width of 1000 it sits at about 204 + 100 + 125 = 429.
		Message=new ULabel(0, Screen.Width/4.9+Screen.Width/10+Screen.Width/8,Screen.Width, Screen.Width/4, "");
		Message.setColor(Config.TimeAndDateTextColor);
		Message.setTextAlign(Paint.Align.CENTER);
		Message.SetTextSize(Screen.Width/16);
		holder.AddChild(Message);
		
	}
	public static void ShowMessage(String string) {
		Message.setText(string);
		Log.i(string, string);
	}
	private static void CreateTimeWidgets() {
		
		// For a width of 1000, Time's top is about 217 and Date's top is about 304, so Date sits
		// below the large clock text.
		Time=new ULabel(0, Screen.Width/4.6,Screen.Width, Screen.Width/4, Color.RED,"2:41");
		Date=new ULabel(0, Screen.Width/4.9+Screen.Width/10,Screen.Width, Screen.Width/4,  Color.RED,"Tuesday, july 10");
		
		
		// The clock and date are refreshed only when Time's update listener fires, not by a
		// separate timer.
		Time.OnUpdateListner(new Urect.UpdateListner() {
			
			@Override
			public void Update(Urect Curentobj) {
				BackgroundLayer.UpdateTime();
			}
		});
		Time.setColor(Config.TimeAndDateTextColor);
		Date.setColor(Config.TimeAndDateTextColor);
		Time.setTextAlign(Paint.Align.CENTER);
		Date.setTextAlign(Paint.Align.CENTER);
		Time.SetTextSize(Screen.Width/4.5);
		Date.SetTextSize(Screen.Width/16);
		
		
		holder.AddChild(Time);
		holder.AddChild(Date);
		
	}
	/**
	 * Hours come from Date.getHours, so they are 0 to 23 and padded to two digits, e.g. 9:05
	 * becomes "09:05".
	 */
	@SuppressLint("NewApi") public static void UpdateTime(){
		
		c = Calendar.getInstance();
		String h=""+c.getTime().getHours();
		String m=""+c.getTime().getMinutes();
		if(m.length()<2)
			m="0"+m;
		if(h.length()<2)
			h="0"+h;
		
		
		Time.setText(h+":"+m);
		
		// "EEEE" is the full weekday name, giving e.g. "Tuesday 10,Jul 2018" in the
		// default locale.
		DateFormat df = new SimpleDateFormat("EEEE d,MMM yyyy");
		// The date comes from a fresh Calendar instance rather than from c.
		String formattedDate = df.format(Calendar.getInstance().getTime());
		
		Date.setText(formattedDate);
	}
	;
}
