/*
 * Mutable pair of X and Y coordinates; the empty constructor leaves both at zero.
 */
package alrirel.wallpapers.pattern.lockscreen.scripts;

public class Ulocation {
	public double X;
	public double Y;
	public Ulocation(double x,double y){
		this.X=x;
		this.Y=y;
	}
	public Ulocation(){
		
	}
}
