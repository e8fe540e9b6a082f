// androidx.core's WindowInsetsAnimationCompat.BoundsCompat (a final class, so held) as the insets-animation copy makes it (kind 12 of R8's merged class).
package app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;

public final class InsetsBounds {
    public final WindowInsetsAnimationCompat.BoundsCompat real;

    public InsetsBounds(Insets lowerBound, Insets upperBound, byte kind) {
        // Argument order matters: lowerBound first, then upperBound, as BoundsCompat takes them.
        real = new WindowInsetsAnimationCompat.BoundsCompat(lowerBound, upperBound);
    }
}
