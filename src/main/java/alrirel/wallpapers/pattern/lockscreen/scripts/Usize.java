/*
 * Mutable pair of height and width, zero by default.
 */
package alrirel.wallpapers.pattern.lockscreen.scripts;

public class Usize {
	public double Height;
	public double Width;
	/**
	 * The order is height first, then width.
	 */
	public Usize(double height,double width){
		this.Height=height;
		this.Width=width;
	}
	public Usize(){
		this.Height=0;
		this.Width=0;
	}
}
