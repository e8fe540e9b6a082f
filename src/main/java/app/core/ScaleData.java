/*
 * Immutable value that holds a scale factor, a packed transform origin and an animation spec, with
 * value equality over all three fields.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;

public final class ScaleData {
    public final float scale;
    public final long transformOrigin;
    public final AnimationSpec animationSpec;

    public ScaleData(float scale, long transformOrigin, AnimationSpec animationSpec) {
        this.scale = scale;
        this.transformOrigin = transformOrigin;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleData scaleData)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.scale, scaleData.scale) != 0) {
            return false;
        }
        if (!TransformOrigin.equal(this.transformOrigin, scaleData.transformOrigin)) {
            return false;
        }
        return Comparisons.equal(this.animationSpec, scaleData.animationSpec);
    }

    @Override
    public final int hashCode() {
        int combined = Strings.combine(this.transformOrigin, Float.hashCode(this.scale) * 31, 31);
        return this.animationSpec.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The origin is a packed long, so it is printed through TransformOrigin.toText rather than
        // as a raw number.
        String transformOriginStr = TransformOrigin.toText(this.transformOrigin);
        return "Scale(scale=" + this.scale + ", transformOrigin=" + transformOriginStr + ", animationSpec=" + this.animationSpec + ")";
    }
}
