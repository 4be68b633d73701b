/*
 * Animates an Urect's ScaleX and ScaleY from start to end values over a number of ticks. Each new
 * instance adds itself to the shared static list. Each update() call advances every entry by one
 * tick once its wait timer has finished, and removes entries that are done.
 */
package alrirel.wallpapers.pattern.lockscreen.Animations;

import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Timer;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;

import java.util.ArrayList;
import java.util.List;

public class ScaleViewAnimation{
	public static List<ScaleViewAnimation>list=new ArrayList<ScaleViewAnimation>();
	 public Urect Obj;
	 public double Fw,Fh,Tw,Th;
	  public double Time;
	  public double CurentTime;
	  public Transition_Type transition_type;
	  public Timer waitTimer;
	  public ScaleViewAnimation(Urect _Obj,double _Fw,double _Fh,double _Tw,double _Th,double _Time,Transition_Type _transition_type,int wait)  {
			 waitTimer =new Timer(wait,0);
			 waitTimer. start();
			Obj=_Obj;
			Fw=_Fw;
			Fh=_Fh;
			Tw=_Tw;
			Th=_Th;
			Time =_Time;
			CurentTime =0;
			transition_type=_transition_type;
			 list.add(this);

		}	
	   
	  /**
	   * Removes only the first entry holding this same Urect instance and reports whether one was
	   * found.
	   */
	  public static boolean DeleteIfExist(Urect obj){
		  boolean result=false;
		  for(int i=0;i<list.size();i++)
			  if(list.get(i).Obj==obj){
				list.remove(i);
				  result=true;
				  break;
			  }
		  return result;
	  }
	  /**
	   * Returns false once CurentTime equals Time, after writing the end values: with Time 10,
	   * ticks 0 through 10 each write a value (eleven writes).
	   */
	  public boolean Calc(){
		  if(waitTimer.IsFinished()){
			  Obj.ScaleX=Transition.GetValue( transition_type,CurentTime, Fw, Tw,Time);
			  Obj.ScaleY=Transition.GetValue( transition_type,CurentTime, Fh, Th,Time);
				if(CurentTime ==Time) 
					return false;
				else
					  CurentTime++;  
		  }
		  return true;
	  }
	  public  static void update() {
	    
		    for(int i=0;i<list.size();i++){
		    try{
		    	if(!list.get(i).Calc()){
		    		list.get(i).waitTimer.Remove();
		    		list.remove(i);
		    		// Step back so the entry that shifts into slot i is not skipped.
		    		i--;
		    	}
		    	}catch(Exception e){
		    		
		    	}
		    }
			 
		    
	  }
	  public  void remove() {
		   
		   
				    	// Jumps to the last tick, so the next Calc after the wait writes the end
				    	// scale and the animation ends.
				    	CurentTime=Time;
			    
				 
		    
	  }
	  
}
