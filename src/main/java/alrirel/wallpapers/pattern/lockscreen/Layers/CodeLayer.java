/*
 * Builds the passcode keypad screen inside IphoneLockLayer.Holder: a grid of IphoneBtn digits, a
 * Cancel label, an "Enter Passcode" caption and four pin dots. addPin appends each digit to
 * EntredCode and fills one dot per digit. On the fourth digit it blocks input and compares the
 * entry with the stored passCode. After a Timer(300, 0) finishes, it either calls
 * GameAdapter.UnlockTrue and clears, or only clears. Init needs IphoneLockLayer.Holder to exist,
 * and it finishes by calling BottomMenu.Init.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import android.graphics.Color;
import android.graphics.Paint;

import alrirel.wallpapers.pattern.lockscreen.Animations.Deplace;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Timer;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.Shapes.ULabel;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;
import alrirel.wallpapers.pattern.lockscreen.UiObjects.IphoneBtn;

public class CodeLayer {
	public static Urect Holder,BtnsHolder,PinHolder;
	public static ULabel Cancel,PassCodePhras;
	public static Uimage p1,p2,p3,p4;
	/**
	 * readyToEnter is false from the fourth digit until Clear runs, so digits typed while the
	 * result is pending are ignored.
	 */
	public static boolean readyToEnter=true; //to stop key events
	/**
	 * passCode holds the stored code and EntredCode holds the digits typed so far.
	 */
	public static String passCode="",EntredCode="";
	
	public static void Init() {
		readyToEnter=true;
		// The holder starts one screen width to the left of the visible area.
		Holder =new Urect(-Screen.Width, 0, Screen.Width, Screen.Height);
		passCode=""+UserDataAdapter.LoadPref("pscd", GameAdapter.ctx);
		// A stored value of "0" is treated as no passcode: passCode becomes empty and the keypad
		// holder is made transparent.
		if(passCode.equals("0")) {
			passCode="";
			Holder.setAlpha(0);
		}
		IphoneLockLayer.Holder.AddChild(Holder);
		BtnsHolder=new Urect(0, Screen.Height/3.75, Screen.Width, Screen.Height);
		
		Holder.AddChild(BtnsHolder);
		
		// The first button is built only so its width can be read, then moved into the left
		// column. With w = 110 and space = 20 on a width of 720, the column lefts are 175, 305 and
		// 435, the rows start at 0, 130 and 260, and "0" sits centred at 390.
		IphoneBtn b=new IphoneBtn(Screen.Width/2, 0, "1", "abc");
		double w=b.Width();
		double space=w/5.5;
		b.setLeft((Screen.Width/2)-w/2-w-space);
		IphoneBtn b2=new IphoneBtn(Screen.Width/2-w/2, 0, "2", "def");
		IphoneBtn b3=new IphoneBtn((Screen.Width/2+space+w/2), 0, "3", "geh");
		IphoneBtn b4=new IphoneBtn(Screen.Width/2-w/2-w-space, w+space, "4", "ijk");
		IphoneBtn b5=new IphoneBtn(Screen.Width/2-w/2, w+space, "5", "lmn");
		IphoneBtn b6=new IphoneBtn(Screen.Width/2+space+w/2, w+space, "6", "opq");
		IphoneBtn b7=new IphoneBtn(Screen.Width/2-w/2-w-space, 2*w+2*space, "7", "rst");
		IphoneBtn b8=new IphoneBtn(Screen.Width/2-w/2, 2*w+2*space, "8", "uvw");
		IphoneBtn b9=new IphoneBtn(Screen.Width/2+space+w/2, 2*w+2*space, "9", "xyz");
		IphoneBtn b0=new IphoneBtn(Screen.Width/2-w/2, 3*w+3*space, "0", "",true);
		BtnsHolder.AddChild(b);
		BtnsHolder.AddChild(b2);
		BtnsHolder.AddChild(b3);
		BtnsHolder.AddChild(b4);
		BtnsHolder.AddChild(b5);
		BtnsHolder.AddChild(b6);
		BtnsHolder.AddChild(b7);
		BtnsHolder.AddChild(b8);
		BtnsHolder.AddChild(b9);
		BtnsHolder.AddChild(b0);
		Cancel=new ULabel(Screen.Width-2*space, Screen.Width/18, 6*space, 2*space, "Cancel");
		// cc gets the same size and the same final position as Cancel.
		Urect cc=new Urect(Screen.Width-2*space, Screen.Width/18, 6*space, 2*space);
		Cancel.setFont(Media.font1);
		Cancel.setColor(Color.WHITE);
		Cancel.setTextAlign(Paint.Align.CENTER);
		Cancel.SetTextSize(Screen.Width/18);
		Holder.AddChild(cc);
		Holder.AddChild(Cancel);
		// Cancel is placed after being added so its measured width can be used: its bottom sits
		// 2*space above the screen bottom, and the same inset is applied on the right.
		Cancel.setBottom(Screen.Height-2*space);
		Cancel.setLeft(Screen.Width-2*space-Cancel.Width());
		cc.setBottom(Screen.Height-2*space);
		cc.setLeft(Screen.Width-2*space-Cancel.Width());
		Cancel.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				IphoneLockLayer.ResetSlide(250);
				
			}
		});
		// This second listener also calls Clear, so cancelling drops any digits already typed.
		Cancel.addOnClickDownListner(new Urect.ClickDownListner() {
			
			@Override
			public void OnClickDownDo(double X, double Y) {
				Clear();
				IphoneLockLayer.ResetSlide(200);
				
			}
		});
		
		CreatePinPlace();
		BottomMenu.Init();
		
		
		
	}
	private static void CreatePinPlace() {
		
		PinHolder=new Urect(0, Screen.Height/5.5, Screen.Width, Screen.Width*8);
		// The caption sits Width/6.5 above the top of PinHolder.
		PassCodePhras=new ULabel(0, (PinHolder.getTop()-Screen.Width/6.5), Screen.Width, Screen.Width/7, "Enter Passcode");
		PassCodePhras.setFont(Media.font1);
		PassCodePhras.setColor(Color.WHITE);
		PassCodePhras.setTextAlign(Paint.Align.CENTER);
		PassCodePhras.SetTextSize(Screen.Width/20);
		Holder.AddChild(PinHolder);
		Holder.AddChild(PassCodePhras);
		// Dots are w = Width/22 wide with gaps s = 2w, so the four dots span 10w. p1 starts at
		// Width/2 - 5w and p4 ends at Width/2 + 5w, which centres the row.
		double w=Screen.Width/22;
		double s=w*2;
		p1=new Uimage(Screen.Width/2-w*2-s*1.5, 0, w, w, Media.PinEmpty);
		p2=new Uimage(Screen.Width/2-w-s*0.5, 0, w, w, Media.PinEmpty);
		p3=new Uimage(Screen.Width/2+s*0.5, 0, w, w, Media.PinEmpty);
		p4=new Uimage(Screen.Width/2+s*1.5+w, 0, w, w, Media.PinEmpty);
		PinHolder.AddChild(p1);
		PinHolder.AddChild(p2);
		PinHolder.AddChild(p3);
		PinHolder.AddChild(p4);
		p1.setAlpha(180);
		p2.setAlpha(180);
		p3.setAlpha(180);
		p4.setAlpha(180);
		
	}
	public static void addPin(String s) {
		if(readyToEnter) {
			EntredCode+=s;
			int n=EntredCode.length();
			
			// Entry lengths 1 to 4 each fill their matching dot; only length 4 triggers the check.
			if(n==1) {
				p1.setImage(Media.PinFull);
				Animate(p1);
			}	
			else if(n==2) {
				p2.setImage(Media.PinFull);
				Animate(p2);
			}
			else if(n==3)  {
				Animate(p3);
				p3.setImage(Media.PinFull);
			}
			else if(n==4) {
				readyToEnter=false;
				Animate(p4);
				p4.setImage(Media.PinFull);
				CheckIfPassCorrect();
			}
			
		}
	}
	/**
	 * Animate drops the dot to Width/40 and bounces it back to top 0 over 200, keeping its left
	 * edge.
	 */
	public static void Animate(Urect c) {
		c.setTop(Screen.Width/40);
		new Deplace(c, c.getRelativeLeft(), 0, 200,Transition_Type.easeOutbounce,0);
	}
	private static void CheckIfPassCorrect() {
		if(passCode.equals(EntredCode)) {
			// The result is applied only after the timer finishes, so the fourth dot is shown
			// filled first.
			Timer t=new Timer(300, 0);
			t.OnTimerFinishCounting(new Timer.TimerFinishListner() {
				
				@Override
				public void DoWork(Timer t) {
					GameAdapter.UnlockTrue();
					Clear();
				}
			}
			);
			t.start();
			// EntredCode is reset at once on a match, but readyToEnter stays false until Clear
			// runs in the timer callback.
			EntredCode="";
		}
		else {
			Timer t=new Timer(300, 0);
			t.OnTimerFinishCounting(new Timer.TimerFinishListner() {
				
				@Override
				public void DoWork(Timer t) {
					Clear();
				}
			}
			);
			t.start();
		}	
	}
	/**
	 * Clear re-enables input, empties the typed code and resets all four dots.
	 */
	private static void Clear() {
		readyToEnter=true;
		EntredCode="";
		p1.setImage(Media.PinEmpty);
		p2.setImage(Media.PinEmpty);
		p3.setImage(Media.PinEmpty);
		p4.setImage(Media.PinEmpty);
	}
}
