/*
 * A dot in the pattern grid that swaps between image1 and image2 as it is selected or deselected.
 * A child Urect covers the middle half of the dot and serves as its hit area.
 */
package alrirel.wallpapers.pattern.lockscreen.UiObjects;

import android.graphics.Bitmap;

import alrirel.wallpapers.pattern.lockscreen.Animations.ScaleViewAnimation;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

public class PatternButton extends Uimage{
	public Bitmap image1;
	public Bitmap image2;
	public int Number;
	public Urect Collider;// pour verifier le toucher
	public boolean selected=false;
	public PatternButton(double x, double y, Bitmap Image1,Bitmap Image2,int N) {
		super(x, y, Screen.Width/5.0, Screen.Width/5.0, Image1);
		this.image2=Image2;
		this.image1=Image1;
		this.Number=N;
		// The collider is inset by a quarter on each side. For example, a 200-wide dot gets a
		// collider at 50 that is 100 wide.
		this.Collider=new Urect(this.Width()/4.0, this.Height()/4.0, this.Width()/2.0, this.Height()/2.0);
		this.AddChild(Collider);
	}
	
	
	/**
	 * The x and y arguments are not used. The dot scales from 0.6 back to 1 and is then marked
	 * selected.
	 */
	public void Selected(double x,double y)
	{
		
		new ScaleViewAnimation(this, 0.6,0.6,1, 1,  200, Transition_Type.Special4,0);
		
		Select();
	}
	
	/**
	 * Returns true only on the change from unselected to selected. Any later call returns false
	 * and leaves the image unchanged.
	 */
	public boolean Select()
	{
		if(!selected)
		{
			selected=true;
			this.setImage(image2);
			return true;
		}
		else
			return false;
	}
	
	public void Deselect()
	{
		selected=false;
		this.setImage(image1);
	}

}
