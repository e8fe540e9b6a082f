// Compose's cubic-bezier Easing under the mascot's name (Easings.EASE).
package app.core;

/**
 * Adds no members; it only gives EasingCurve a second name.
 */
public interface BezierEasing extends EasingCurve {
}
