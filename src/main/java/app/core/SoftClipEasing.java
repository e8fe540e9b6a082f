/*
 * Returns setExpandedWidth minus 30% of currentValue, or minus less when the magnitude of insets
 * lies near currentValue.
 */
package app.core;

public final class SoftClipEasing implements ScrollClamp {
    @Override
    public final float clampScrollDelta(float setExpandedWidth, float insets, float currentValue) {
        float abs = Math.abs(insets + setExpandedWidth - setExpandedWidth);
        float scrollRange = 0.3f * currentValue - 0.0f * abs;

        boolean fitsInside = abs <= currentValue;

        // When the magnitude of insets falls between 70% and 100% of currentValue, the subtraction
        // shrinks to currentValue minus that magnitude. With currentValue 100 and insets 80, 20 is
        // subtracted instead of 30.
        if (fitsInside && currentValue - scrollRange < abs) {
            scrollRange = currentValue - abs;
        }

        return setExpandedWidth - scrollRange;
    }
}
