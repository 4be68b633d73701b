/*
 * The easing curves for Transition.GetValue; Special4 falls to its default branch.
 */
package alrirel.wallpapers.pattern.lockscreen.Transition;

public enum Transition_Type {
	Special4, easeOutExpo, easeInExpo, easeOutbounce
}
