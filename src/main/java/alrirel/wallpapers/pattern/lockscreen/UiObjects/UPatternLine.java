/*
 * Draws the stroke that links the selected pattern dots and checks the finished pattern.
 * AddPatternButton appends each dot once, in touch order, and selects it. Draw joins consecutive
 * collider centres and then joins the last dot to MovingPattern, which tracks the touch.
 * FinishAction turns the dot numbers into a string, resets every dot, and judges the string
 * according to the OnTopService state and PatternLayer.passwordStep. It reports the outcome
 * through CodeEntred, WrongPass or SavePassword.
 */
package alrirel.wallpapers.pattern.lockscreen.UiObjects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.Layers.PasswordEtap;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;

import java.util.ArrayList;
import java.util.List;

public class UPatternLine extends Urect{

	/**
	 * Static, so the string entered in the new-pattern step is still here when the confirm step
	 * compares against it.
	 */
	public static String newPassToConfirm;
	
	public boolean IsTouchDown=false;
	public List<PatternButton> patterns=new ArrayList<PatternButton>();
	public Urect MovingPattern= new Urect(0,0,0,0);
	public double StrokSize;
	public UPatternLine() {
		super(0, 0, 0, 0);
		this.setColor(Color.WHITE);
		this.StrokSize=Screen.Width/50.0;
		
		// A stroke-only paint with round joins makes the segments meet smoothly at each dot.
		this.paint.setStrokeWidth((float) StrokSize);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeJoin(Paint.Join.ROUND);
		
		
	
	}

	@Override
	public void Draw(Canvas canvas) {
		if(patterns.size()>0)
		{
			
			// Any exception while drawing is logged and the frame continues without the line.
			try{
				double startX;
				double startY;
				double endX;
				double endY;
					
					// The loop starts at 1, so a single selected dot draws no segment here, only
					// the line to the touch point.
					for(int i=1;i<patterns.size();i++)
					{
						// Both ends of every segment are shifted up and left by half the stroke
						// width.
						startX=patterns.get(i-1).Collider.GetCenterX()-StrokSize/2;
						startY=patterns.get(i-1).Collider.getCenterY()-StrokSize/2;
					
						endX=patterns.get(i).Collider.GetCenterX()-StrokSize/2;
						endY=patterns.get(i).Collider.getCenterY()-StrokSize/2;
						
						canvas.drawLine((float) startX, (float) startY, (float) endX, (float) endY, paint);
					}
				
					// line from the touch point to the last selected button
					startX=MovingPattern.GetCenterX()-StrokSize/2;
					startY=MovingPattern.getCenterY()-StrokSize/2;
					
					endX=patterns.get(patterns.size()-1).Collider.GetCenterX()-StrokSize/2;
					endY=patterns.get(patterns.size()-1).Collider.getCenterY()-StrokSize/2;
					
					canvas.drawLine((float)startX, (float)startY, (float)endX, (float)endY, paint);
				

			}
			catch(Exception ex)
			{
				Log.e("Error drawing pattern line", "Error drawing pattern line "+ex.getMessage());
			}
				
				
			
			
			
		}
		
		
		
	}
	
	public boolean AddPatternButton(PatternButton p,double xx,double yy)
	 {
		 // indexOf stops a dot from being added twice in one gesture, so it returns false for a
		 // repeat.
		 int i=patterns.indexOf(p);
		 if(i<0)
		 {
			 Log.e("pattern added", "pattern added");
			 
			 patterns.add(p);
			 p.Selected(MovingPattern.getLeft(),MovingPattern.getTop());
			 return true;
		 }
		 
			return false;
		 
		 
		 
	 }
	
	
	
	
	public void FinishAction()
	{
		// The dot numbers are joined in touch order. For example, dots 1, 5 and 9 give "159".
		String pass="";
		int i=0;
		for(i=0;i<this.patterns.size();i++)
		{
			pass+=this.patterns.get(i).Number;
		}
		for(i=0;i<this.patterns.size();i++)
		{
			this.patterns.get(i).Deselect();
		}
		
		// The list is emptied before the checks, so the next gesture starts fresh whatever the
		// outcome.
		this.patterns.clear();
		
		
		
		
		
		
		
		
		
		
		
		// pass is built above, so calling equals on it cannot hit null.
		boolean PassCorrect = pass.equals(PatternLayer.PassCode);
		
		
		
		if(OnTopService.IsLockedState())
		{
			
			//check pattern code
			
			
			
			if(PassCorrect)
			{
				Log.e("pass correct", "pass correct");
				PatternLayer.CodeEntred();
				
			}
			else
			{
				Log.e("pass incorrect", "pass incorrect");
				PatternLayer.WrongPass();
			}
		}
		else if(OnTopService.IsFirstPassState())
		{
			if(PatternLayer.passwordStep==PasswordEtap.EntringNewPassCode)
			{
				
				// A new pattern needs at least 4 dots. For example, "159" is rejected and "1593"
				// is accepted.
				if(pass.length()>3)
				{
					newPassToConfirm=pass;
					PatternLayer.CodeEntred();
				}
				else
				{
					PatternLayer.WrongPass();
				}
				
			}
			else if(PatternLayer.passwordStep==PasswordEtap.ConfirminNewPassCode)
			{
				// On a mismatch, newPassToConfirm keeps its earlier value.
				if(pass.equals(newPassToConfirm))
				{
					PatternLayer.SavePassword(pass);
					PatternLayer.CodeEntred();
				}
				else
				{
					PatternLayer.WrongPass();
				}
			}
			else
			{
				PatternLayer.WrongPass();
			}
		}
		else if(OnTopService.IsEditingPassword())
		{
			// When editing, a passwordStep that matches none of the three steps reports nothing.
			if(PatternLayer.passwordStep==PasswordEtap.EntringOldPassCode)
			{
				if(PassCorrect)
					PatternLayer.CodeEntred();
				else
					PatternLayer.WrongPass();
			}
			else if(PatternLayer.passwordStep==PasswordEtap.EntringNewPassCodeForEditing)
			{
				if(pass.length()>3)
				{
					newPassToConfirm=pass;
					PatternLayer.CodeEntred();
				}
				else
				{
					PatternLayer.WrongPass();
				}
			}
			else if(PatternLayer.passwordStep==PasswordEtap.ConfirminNewPassCodeForEdit)
			{
				if(pass.equals(newPassToConfirm))
				{
					//passwords match
					Log.i("pass match ", "pass match");
					PatternLayer.SavePassword(pass);
					PatternLayer.CodeEntred();
				}
				else
				{
					Log.i("no match ", "no match");
					
					PatternLayer.WrongPass();
				}
			}
			
		}
	}

}
