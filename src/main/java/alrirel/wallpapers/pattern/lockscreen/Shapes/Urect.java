package alrirel.wallpapers.pattern.lockscreen.Shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of the scene: a rectangle placed relative to its parent, drawn with its children and
 * given the touches that fall on it by GameAdapter.
 */
public class Urect {
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * x and y are relative to the parent; getLeft and getTop give screen positions.
	 */
	public double x, y, width, height;
	public double ScaleX = 1, ScaleY = 1;
	// speed of a moving object, used by the update listeners
	public double sx, sy;
	/**
	 * alpha 255 is opaque; rotate is in degrees.
	 */
	double alpha = 255, rotate;
	/**
	 * False until setColor, and plain nodes draw nothing while it stays false.
	 */
	boolean colored = false;
	Urect parent;
	List<Urect> childrens = new ArrayList<Urect>();
	List<ClickDownListner> clickDownListners = new ArrayList<ClickDownListner>();
	List<ClickUpListner> clickUpListners = new ArrayList<ClickUpListner>();
	List<TouchMoveListner> touchMoveListners = new ArrayList<TouchMoveListner>();
	UpdateListner updateListner;

	public Urect(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Urect(double x, double y, double width, double height, int color) {
		this(x, y, width, height);
		setColor(color);
	}

	/**
	 * Sets the parent without taking the child off an earlier parent's list.
	 */
	public void AddChild(Urect child) {
		child.parent = this;
		childrens.add(child);
	}

	public List<Urect> getChildrens() {
		return childrens;
	}

	/**
	 * Its children go with it, since they render only through it.
	 */
	public void Delete() {
		if (parent != null)
			parent.childrens.remove(this);
		parent = null;
	}

	public void setColor(int color) {
		paint.setColor(color);
		colored = true;
	}

	public void setAlpha(double alpha) {
		this.alpha = alpha;
	}

	public double getAlpha() {
		return alpha;
	}

	public double Width() {
		return width;
	}

	public double Height() {
		return height;
	}

	public void setLeft(double left) {
		x = left;
	}

	public void setTop(double top) {
		y = top;
	}

	public void setRight(double right) {
		// Keeps the width: right 100, width 30 gives x 70.
		x = right - width;
	}

	public void setBottom(double bottom) {
		y = bottom - height;
	}

	public double getRelativeLeft() {
		return x;
	}

	public double getRelativeTop() {
		return y;
	}

	/** On screen. */
	public double getLeft() {
		// A parent at 10 with a child x of 5 puts the child at 15.
		return parent == null ? x : parent.getLeft() + x;
	}

	/** On screen. */
	public double getTop() {
		return parent == null ? y : parent.getTop() + y;
	}

	public double GetCenterX() {
		return getLeft() + width / 2;
	}

	public double getCenterY() {
		return getTop() + height / 2;
	}

	public void setRotate(double degrees) {
		rotate = degrees;
	}

	public double getRotate() {
		return rotate;
	}

	public boolean isCollide(Urect o) {
		// Strict comparisons: rectangles that only share an edge don't collide.
		return getLeft() < o.getLeft() + o.width && o.getLeft() < getLeft() + width
				&& getTop() < o.getTop() + o.height && o.getTop() < getTop() + height;
	}

	public boolean Contains(double X, double Y) {
		// Inclusive: a point on the edge counts.
		return X >= getLeft() && X <= getLeft() + width && Y >= getTop() && Y <= getTop() + height;
	}

	/** Draws this node alone, filled with its colour, if it has one. */
	public void Draw(Canvas canvas) {
		if (!colored)
			return;
		canvas.save();
		canvas.rotate((float) rotate, (float) GetCenterX(), (float) getCenterY());
		canvas.drawRect((float) getLeft(), (float) getTop(), (float) (getLeft() + width), (float) (getTop() + height), paint);
		canvas.restore();
	}

	/** Draws this node and its children, faded by alpha and scaled about its centre. */
	public void Render(Canvas canvas) {
		// At 0 or below neither the node nor its children draw.
		if (alpha <= 0)
			return;
		// Below 255 a layer fades the node and its children together, so their overlaps don't show
		// through each other.
		int save = alpha < 255 ? canvas.saveLayerAlpha(null, (int) alpha) : canvas.save();
		// The scale reaches the children too.
		canvas.scale((float) ScaleX, (float) ScaleY, (float) GetCenterX(), (float) getCenterY());
		Draw(canvas);
		for (Urect c : childrens)
			c.Render(canvas);
		// Undoes the layer and the scale before the next sibling renders.
		canvas.restoreToCount(save);
	}

	/** Runs the update listeners of this node and its children, once a frame; a listener may Delete its node. */
	public void Update() {
		if (updateListner != null)
			updateListner.Update(this);
		// Walks a copy, so a listener may Delete or add nodes; a node added now first updates next
		// frame.
		for (Urect c : new ArrayList<Urect>(childrens))
			c.Update();
	}

	/** Adds to list, in drawing order, this node and the children that lie under X, Y. */
	public void CollectAt(double X, double Y, List<Urect> list) {
		// A parent comes before its children, and children outside the parent's rectangle are
		// still found.
		if (Contains(X, Y))
			list.add(this);
		for (Urect c : childrens)
			c.CollectAt(X, Y, list);
	}

	public void ClickDown(double X, double Y) {
		for (ClickDownListner l : clickDownListners)
			l.OnClickDownDo(X, Y);
	}

	public void ClickUp(double X, double Y) {
		for (ClickUpListner l : clickUpListners)
			l.OnClickUpDo(X, Y);
	}

	public void TouchMove(double X, double Y) {
		for (TouchMoveListner l : touchMoveListners)
			l.OnMoveDo(this, X, Y);
	}

	public void addOnClickDownListner(ClickDownListner l) {
		clickDownListners.add(l);
	}

	public void addOnClickUpListner(ClickUpListner l) {
		clickUpListners.add(l);
	}

	public void addOnTouchMoveListner(TouchMoveListner l) {
		touchMoveListners.add(l);
	}

	public void OnUpdateListner(UpdateListner l) {
		updateListner = l;
	}

	public interface ClickDownListner {
		void OnClickDownDo(double X, double Y);
	}

	public interface ClickUpListner {
		void OnClickUpDo(double X, double Y);
	}

	public interface TouchMoveListner {
		void OnMoveDo(Urect Curentobj, double X, double Y);
	}

	public interface UpdateListner {
		void Update(Urect Curentobj);
	}
}
