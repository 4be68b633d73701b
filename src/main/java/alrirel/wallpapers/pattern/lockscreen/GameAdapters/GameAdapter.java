package alrirel.wallpapers.pattern.lockscreen.GameAdapters;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import alrirel.wallpapers.pattern.lockscreen.Animations.AnimationAdapter;
import alrirel.wallpapers.pattern.lockscreen.Layers.BackgroundLayer;
import alrirel.wallpapers.pattern.lockscreen.Layers.IphoneLockLayer;
import alrirel.wallpapers.pattern.lockscreen.Layers.PatternLayer;
import alrirel.wallpapers.pattern.lockscreen.Layers.TopMenu;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Tools.UdeviceControler;

import java.util.ArrayList;
import java.util.List;

/**
 * The View that shows the scene: it builds the layers once it has its size, runs a frame every
 * 16 ms while it is in a window and turns touches into the Urects' events.
 */
public class GameAdapter extends View implements Runnable {
	/**
	 * The context of the GameAdapter built last; UnlockTrue removes the overlay through it.
	 */
	public static Context ctx;
	/**
	 * Rebuilt on each size change and null before the first, which is why frames, drawing and
	 * touches check it.
	 */
	static Urect MainRect;
	boolean PatternBuilt;
	long LastTime;
	List<Urect> Touched = new ArrayList<Urect>();

	public GameAdapter(Context context) {
		super(context);
		ctx = context;
	}

	public static Urect GetMainRect() {
		return MainRect;
	}

	/** Ends the lock: the overlay leaves the window, then the camera opens if it was asked for. */
	public static void UnlockTrue() {
		if (OnTopService.mOverlay != null) {
			((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).removeView(OnTopService.mOverlay);
			// Cleared so the next StartLockScreen, which returns while an overlay is set, can show
			// the lock again.
			OnTopService.mOverlay = null;
		}
		if (OnTopService.OpenCameraWhenClose) {
			UdeviceControler.OpenCamera(ctx);
			// Reset so a later unlock does not open the camera too.
			OnTopService.OpenCameraWhenClose = false;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Set before the layers are built, since they lay themselves out from Screen.
		Screen.Width = w;
		Screen.Height = h;
		MainRect = new Urect(0, 0, w, h);
		// A timer belongs to the scene that started it: the old scene's pending ones no longer run.
		Timer.list.clear();
		Media.inicial();
		BackgroundLayer.init();
		// With no pattern saved a pattern lock could never open, so the slide lock stands in for it.
		PatternBuilt = !(OnTopService.IsLockedState() && PatternLayer.loadPassword(ctx).equals("0"));
		if (PatternBuilt)
			PatternLayer.init();
		else
			IphoneLockLayer.Init();
		TopMenu.Init();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The clock starts here, so the first frame does not replay the time spent out of a
		// window.
		LastTime = SystemClock.uptimeMillis();
		post(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Without this run() keeps reposting itself for a view no longer shown.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	/** One frame: animations step once per elapsed millisecond, then timers and update listeners run. */
	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// A frame 16 ms after the last steps every animation 16 times; the 1000 cap stops a long
		// stall from freezing the thread while it catches up.
		for (long i = Math.min(now - LastTime, 1000); i > 0; i--)
			AnimationAdapter.Update();
		LastTime = now;
		Timer.update();
		if (MainRect != null)
			MainRect.Update();
		invalidate();
		// The next frame is posted only after this one ran, so frames never overlap.
		postDelayed(this, 16);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (MainRect != null)
			MainRect.Render(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (MainRect == null)
			return false;
		float x = e.getX(), y = e.getY();
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The nodes are fixed on down: ClickUp goes to these same nodes even if the finger has
			// left them.
			Touched.clear();
			MainRect.CollectAt(x, y, Touched);
			for (Urect r : Touched)
				r.ClickDown(x, y);
			if (PatternBuilt)
				PatternLayer.TouchMove(x, y, true);
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Moves go to whatever lies under the finger now, not to the nodes touched on down.
			List<Urect> under = new ArrayList<Urect>();
			MainRect.CollectAt(x, y, under);
			for (Urect r : under)
				r.TouchMove(x, y);
			if (PatternBuilt)
				PatternLayer.TouchMove(x, y, false);
		} else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
			for (Urect r : Touched)
				r.ClickUp(x, y);
			Touched.clear();
		}
		// True keeps this gesture's MOVE and UP events coming.
		return true;
	}
}
