/*
 * Builds a swipe-to-unlock screen: a full-screen background image holding a black overlay and a
 * sliding Holder that carries the time, the date and the swipe image. A touch down records the
 * finger's x (or only closes BottomMenu if it is open). A move shifts Holder by the finger's delta
 * and darkens the overlay as Holder goes right. On release, Holder either slides fully right
 * through ShowPasscode or slides back to 0. All state is static, so Init must run before the other
 * methods; when CodeLayer.passCode is empty, timers call GameAdapter.UnlockTrue once the slide has
 * run.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import alrirel.wallpapers.pattern.lockscreen.Animations.Deplace;
import alrirel.wallpapers.pattern.lockscreen.Animations.Fade;
import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Timer;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;
import alrirel.wallpapers.pattern.lockscreen.Shapes.ULabel;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class IphoneLockLayer {
	public static Uimage Bg;
	public static Urect SwipedBg, BlackBg, Holder;
	/**
	 * True only between a touch down that did not close the bottom menu and the next release; the
	 * move and release handlers act only while it is set.
	 */
	public static boolean Clicked = false;
	static Calendar c;
	public static ULabel Time, Date;
	public static Uimage SwipImage, ActiveState;
	public static Fade BgFade;
	public static Deplace bgDeplace;
	/**
	 * x1 is the finger's last x. Each move adds x2 - x1 to Holder and then sets x1 = x2, so Holder
	 * follows the finger in small steps.
	 */
	public static double x1, x2;
	public static int ImageNumber;
	public static boolean UnlockNow = false;

	public static void Init() {
		UnlockNow = false;
		Bg = new Uimage(0, 0, Screen.Width, Screen.Height, Media.SelectedBg);
		SwipedBg = new Urect(0, 0, Screen.Width, Screen.Height);
		Bg.AddChild(SwipedBg);
		BlackBg = new Urect(0, 0, Screen.Width, Screen.Height);

		Holder = new Urect(0, 0, Screen.Width, Screen.Height);
		GameAdapter.GetMainRect().AddChild(Bg);

		Bg.AddChild(BlackBg);
		Bg.AddChild(Holder);
		BlackBg.setColor(Color.BLACK);
		// Alpha starts at 0, so the overlay is invisible until a drag darkens it.
		BlackBg.setAlpha(0);

		// This text is overwritten by UpdateTime through the update listener attached just below.
		Time = new ULabel(0, Screen.Width / 2.5, Screen.Width,
				Screen.Width / 4, "2:41");
		Date = new ULabel(0, Screen.Width / 2.5 + Screen.Width / 9,
				Screen.Width, Screen.Width / 4, "Tuesday, july 10");
		// The clock is reformatted on every update of the Time label, so it stays current without
		// a separate timer.
		Time.OnUpdateListner(new Urect.UpdateListner() {

			@Override
			public void Update(Urect Curentobj) {
				UpdateTime();

			}
		});
		Time.setColor(Config.TimeAndDateTextColor);
		Date.setColor(Config.TimeAndDateTextColor);
		Time.setTextAlign(Paint.Align.CENTER);
		Date.setTextAlign(Paint.Align.CENTER);
		Time.SetTextSize(Screen.Width / 3);
		Date.SetTextSize(Screen.Width / 14);
		Holder.AddChild(Time);
		Holder.AddChild(Date);
		SwipImage = new Uimage(0, 0, Screen.Width, Screen.Width / 4,
				Media.swipImage);
		Holder.AddChild(SwipImage);
		// Pins the swipe image's bottom edge to the bottom of the screen.
		SwipImage.setBottom(Screen.Height);

		Bg.addOnClickDownListner(new Urect.ClickDownListner() {
			@Override
			public void OnClickDownDo(double X, double Y) {
				// Forces any running slide or fade to its end and drops the reference, so a new
				// drag starts from Holder's current place and is not moved by an old animation.
				if (bgDeplace != null) {
					bgDeplace.PauseAnimation();
					bgDeplace.Done = true;
					bgDeplace.CurentTime = bgDeplace.Time;
					bgDeplace = null;
				}
				if (BgFade != null) {
					BgFade.CurentTime = BgFade.Time;
					BgFade.Done = true;
					BgFade = null;
				}
				// While the bottom menu is open, a tap only closes it and no drag starts.
				if (BottomMenu.IsOpened) {
					BottomMenu.Close();
				} else {
					Clicked = true;
					x1 = X;
				}

			}
		});

		Bg.addOnClickUpListner(new Urect.ClickUpListner() {
			@Override
			public void OnClickUpDo(double X, double Y) {
				if (Clicked) {
					Clicked = false;
					// The threshold is half the screen width: on a 1080 px screen, releasing with
					// Holder's left above 540 opens the passcode. ShowPasscode already starts a
					// 430 ms timer with the same empty-passcode check, and this 600 ms timer
					// repeats that check.
					if (Holder.getLeft() > Screen.Width / 2) {
						ShowPasscode();

						Timer t = new Timer(600, 0);
						t.OnTimerFinishCounting(new Timer.TimerFinishListner() {

							@Override
							public void DoWork(Timer t) {
								if (CodeLayer.passCode.equals(""))
									GameAdapter.UnlockTrue();
							}
						});
						t.start();
					} else {
						UnlockNow = false;
						// These animations are not stored in bgDeplace or BgFade, so the down
						// handler does not stop them.
						new Deplace(Holder, 0, 0, 350, Transition_Type.easeOutExpo, 0);
						new Fade(BlackBg, BlackBg.getAlpha(), 0, 350,
								Transition_Type.easeOutExpo);
					}


				}
			}
		});

		Bg.addOnTouchMoveListner(new Urect.TouchMoveListner() {
			@Override
			public void OnMoveDo(Urect Curentobj, double X, double Y) {

				if (Clicked) {

					x2 = X;
					Holder.setLeft(Holder.getRelativeLeft() + x2 - x1);
					if (Holder.getLeft() > 0) {
						// Alpha is left * 255 / width / 2, so it reaches at most 127.5 at full
						// width; on a 1080 px screen, left 540 gives 63.75. Dragging left of 0
						// leaves the alpha unchanged.
						BlackBg.setAlpha(Holder.getLeft() * (255.0 / Screen.Width)
								/ 2);
					}

					x1 = x2;

				}
			}
		});

		CodeLayer.Init();

	}

	public static void SaveBg(String imageName, Context ctx) {
		// Stores the chosen image name under the preference key "slcimg".
		UserDataAdapter.SavePref("slcimg", imageName, ctx);
	}

	@SuppressLint("NewApi")
	public static void UpdateTime() {
		c = Calendar.getInstance();

		// Uses the 24-hour getHours and pads both fields to two digits, so 9:05 shows as "09:05".
		String h = c.getTime().getHours() + "";
		String m = c.getTime().getMinutes() + "";
		if (m.length() < 2)
			m = "0" + m;
		if (h.length() < 2)
			h = "0" + h;
		Time.setText(h + ":" + m);

		// "EEEE" is the full weekday name, giving text such as "Tuesday 10,Jul 2012".
		DateFormat df = new SimpleDateFormat("EEEE d,MMM yyyy");
		String dateStr = df.format(Calendar.getInstance().getTime());
		Date.setText(dateStr);
	}

	/**
	 * Stops the current slide, forces the fade to its end, and then animates Holder back to 0 and
	 * the overlay to alpha 0 over 350 ms. The new animations are kept in the fields, so the next
	 * touch down can cancel them.
	 */
	public static void ResetSlide(int i) {
		if (bgDeplace != null)
			bgDeplace.PauseAnimation();
		if (BgFade != null) {

			BgFade.CurentTime = BgFade.Time;
			BgFade.Done = true;
		}
		bgDeplace = new Deplace(Holder, 0, 0, 350,
				Transition_Type.easeOutExpo, 0);
		BgFade = new Fade(BlackBg, BlackBg.getAlpha(), 0, 350,
				Transition_Type.easeOutExpo);
		BottomMenu.Close();
		OnTopService.OpenCameraWhenClose=false;
	}

	public static void ShowPasscode() {
		if (bgDeplace != null)
			bgDeplace.PauseAnimation();
		if (BgFade != null) {

			BgFade.CurentTime = BgFade.Time;
			BgFade.Done = true;
		}
		// Slides Holder a full screen width to the right and fades the overlay to alpha 150, both
		// over 350 ms.
		bgDeplace = new Deplace(Holder, Screen.Width, 0, 350, Transition_Type.easeOutExpo, 0);
		BgFade = new Fade(BlackBg, BlackBg.getAlpha(), 150, 350, Transition_Type.easeOutExpo);

		// The 430 ms delay runs past the 350 ms slide, so an unlock with an empty passcode happens
		// after Holder has left the screen.
		Timer t = new Timer(430, 0);
		t.OnTimerFinishCounting(new Timer.TimerFinishListner() {

			@Override
			public void DoWork(Timer t) {
				if (CodeLayer.passCode.equals(""))
					GameAdapter.UnlockTrue();
			}
		});
		t.start();
	}


}
