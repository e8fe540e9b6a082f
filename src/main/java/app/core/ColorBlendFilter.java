/*
 * Wraps a platform BlendModeColorFilter built from a packed colour and a blend mode code. equals
 * and hashCode work on those two inputs, not on the platform object.
 */
package app.core;

import android.graphics.BlendModeColorFilter;

public final class ColorBlendFilter {
    public final BlendModeColorFilter filter;
    public final long color;
    public final int blendMode;

    public ColorBlendFilter(int blendMode, long color) {
        // The platform filter is built once here, from the colour converted to an ARGB int and the
        // mode mapped by AndroidBlendModes.toPlatform.
        this.filter = new BlendModeColorFilter(Colors.toArgb(color), AndroidBlendModes.toPlatform(blendMode));
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ColorBlendFilter) {
            ColorBlendFilter other = (ColorBlendFilter) obj;
            int marker = ColorValue.MARKER;
            if (UnsignedLongs.same(this.color, other.color) && this.blendMode == other.blendMode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = ColorValue.MARKER;
        // Uses the same two fields as equals, so a colour and mode that compare equal always give
        // equal hashes.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat("BlendModeColorFilter(color=", ColorValue.describe(this.color), ", blendMode=", BlendModes.describe(this.blendMode), ")");
    }
}
