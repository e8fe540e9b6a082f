// Compose's Density (ScreenDensity) as BackgroundTextMeasurement takes it.
package app.core;

/**
 * Adds no members, so implementers only have to satisfy ScreenDensity.
 */
public interface LayoutInfo extends ScreenDensity {
}
