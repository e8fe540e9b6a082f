/*
 * Returns the part of a scroll delta that would carry the offset past maxOffset, or 0 when the
 * offset stays on its side.
 */
package app.core;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public interface ScrollClamp {
    public static final BringIntoViewSpec.Companion defaultScroll = BringIntoViewSpec.Companion;

    default float clampScrollDelta(float delta, float currentOffset, float maxOffset) {
        defaultScroll.getClass();
        float newOffset = currentOffset + delta;
        if (delta >= 0.0f && newOffset <= maxOffset || delta < 0.0f && newOffset > maxOffset) {
            return 0.0f;
        } else {
            float maxDelta = newOffset - maxOffset;
            // Example: current 95, max 100 and delta 10 give an overshoot of 5, which is the
            // smaller magnitude, so 5 is returned.
            if (Math.abs(delta) < Math.abs(maxDelta)) {
                return delta;
            } else {
                return maxDelta;
            }
        }
    }
}
