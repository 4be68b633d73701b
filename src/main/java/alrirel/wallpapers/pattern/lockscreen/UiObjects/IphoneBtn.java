/*
 * A square keypad key, a fifth of the screen wide, for PIN entry. It stacks a normal background, a
 * pressed background, a large number label and a small uppercase caption as children. Pressing
 * makes the pressed background fully opaque. Releasing fades that background back to transparent
 * and passes the key's number string to CodeLayer.addPin.
 */
package alrirel.wallpapers.pattern.lockscreen.UiObjects;

import android.graphics.Paint;

import alrirel.wallpapers.pattern.lockscreen.Animations.Fade;
import alrirel.wallpapers.pattern.lockscreen.Config.Config;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Layers.CodeLayer;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.Shapes.ULabel;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

public class IphoneBtn extends Urect{

	/**
	 * Field initializers run after the Urect constructor returns, so this.width here holds
	 * whatever that constructor stored.
	 */
	public Uimage Bg1= new Uimage(0,0,this.width,this.width,Media.Btn);
	public Uimage Bg2= new Uimage(0,0,this.width,this.width,Media.BtnC);
	public ULabel Number=null;
	public ULabel Text;
	public String number;
	public String txt;
	
	public IphoneBtn(final double x, final double y,final String number,String txt,boolean is0) {
		super(x, y, Screen.Width/5.0, Screen.Width/5.0);
		
		this.number=number;
		
		// The is0 flag only changes the number label's height: 0.95 of the button height instead
		// of 0.75.
		if(!is0)
			this.Number=new ULabel(0,0,this.Width(),this.Height()*0.75, ""+number);
		else
			this.Number=new ULabel(0,0,this.Width(),this.Height()*0.95, ""+number);
		
		txt=txt.toUpperCase();
		
		this.Text=new ULabel(0,0,this.Width(),this.Height()*1.1, ""+txt);
		
		
		
		this.AddChild(Bg1);
		this.AddChild(Bg2);
		// The pressed background starts transparent, so only the click-down listener makes it
		// visible.
		this.Bg2.setAlpha(0);
		this.Number.setTextAlign(Paint.Align.CENTER);
		this.Number.setColor(Config.CodeTextColor);
		this.Number.setFont(Media.font1);
		this.Number.SetTextSize(Screen.Width/10.0);
		this.Text.setTextAlign(Paint.Align.CENTER);
		this.Text.setColor(Config.CodeTextColor);
		this.Text.setFont(Media.font1);
		this.Text.SetTextSize(Screen.Width/25.0);
		this.AddChild(Number);
		this.AddChild(Text);
		
	
		ManipulateEvents();
	}
	
	public IphoneBtn(final double x, final double y,final String number,String txt) {
		this(x,y,number,txt,false);
	}
	
	
	
	private void ManipulateEvents()
	{
		this.addOnClickDownListner(new ClickDownListner() {
			@Override
			public void OnClickDownDo(double X, double Y) {
				Bg2.setAlpha(255);
			}
		});
		
		this.addOnClickUpListner(new ClickUpListner() {
			
			@Override
			public void OnClickUpDo(double X, double Y) {
				
				// The fade starts from the current alpha, which the down listener normally set to
				// 255. It runs for a duration of 200.
				new Fade(Bg2,Bg2.getAlpha(),0,200,Transition_Type.Special4);
				
				//addPin
				
				CodeLayer.addPin(number);
				
				
				
			}
		});
		
		
	}

}
