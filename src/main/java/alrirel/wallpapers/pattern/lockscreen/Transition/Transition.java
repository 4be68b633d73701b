package alrirel.wallpapers.pattern.lockscreen.Transition;

/**
 * Easing curves: each gives from at current 0 and to at current time.
 */
public class Transition {
	public static double GetValue(Transition_Type type, double current, double from, double to, double time) {
		// From current equal to time on, t holds at 1 and gives to, so time 0 never divides; time
		// 10 and current 5 give t 0.5.
		double t = current >= time ? 1 : current / time;
		switch (type) {
		case easeOutExpo:
			// Forced to 1 at the end, since 1 - 2^-10 is not quite 1.
			t = t == 1 ? 1 : 1 - Math.pow(2, -10 * t);
			break;
		case easeInExpo:
			t = t == 0 ? 0 : Math.pow(2, 10 * (t - 1));
			break;
		case easeOutbounce:
			if (t < 1 / 2.75)
				t = 7.5625 * t * t;
			else if (t < 2 / 2.75)
				t = 7.5625 * (t -= 1.5 / 2.75) * t + .75;
			else if (t < 2.5 / 2.75)
				t = 7.5625 * (t -= 2.25 / 2.75) * t + .9375;
			else
				t = 7.5625 * (t -= 2.625 / 2.75) * t + .984375;
			break;
		default:
			// Special4: smooth start and stop
			t = t * t * (3 - 2 * t);
		}
		// With from 0, to 100 and Special4 at t 0.5, this gives 50.
		return from + (to - from) * t;
	}
}
