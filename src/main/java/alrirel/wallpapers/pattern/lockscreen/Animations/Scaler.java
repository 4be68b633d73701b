/*
 * Scales an Urect about its centre. A Sizer and a Deplace run with the same duration, transition
 * and wait, and the left/top edges move by half the size change.
 */
package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

public class Scaler  {
	
	public Scaler(Urect Obj,double width,double hight,double Time,Transition_Type transition_type,int Wait){
		new Sizer(Obj,Obj.Width (),Obj.Height(),width,hight,Time,transition_type,Wait);
		// For example, a width going from 100 to 140 moves the left edge by -20, which keeps the
		// centre fixed.
		new Deplace(Obj,Obj.getRelativeLeft (),Obj.getRelativeTop(),Obj.getRelativeLeft()-((width-Obj.Width ())/2),((Obj.getRelativeTop()-((hight-Obj.Height ())/2))),Time,transition_type,Wait);
		
	}
	public Scaler(Urect Obj,double fwidth,double Fhight,double Twidth,double Thight,double Time,Transition_Type transition_type,int Wait){
		new Sizer(Obj,fwidth,Fhight,Twidth,Thight,Time,transition_type,Wait);
		// The move starts from the current left/top, whatever fwidth and Fhight are.
		new Deplace(Obj,Obj.getRelativeLeft (),Obj.getRelativeTop(),Obj.getRelativeLeft()-((Twidth-fwidth)/2),Obj.getRelativeTop()-((Thight-Fhight)/2),Time,transition_type,Wait);
		
	}
}
