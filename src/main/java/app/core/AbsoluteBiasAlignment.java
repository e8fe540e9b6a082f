/*
 * Computes where content goes: horizontally by a bias where -1 is the left edge and 1 the right
 * edge, and always at the top. Layout direction is ignored, and sizes and offsets travel as two
 * 32-bit ints packed in one long.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public final class AbsoluteBiasAlignment implements Alignment {
    public final float horizontalBias;

    public AbsoluteBiasAlignment(float f) {
        this.horizontalBias = f;
    }

    @Override
    public final long align(long j, long j2, LayoutDirection layoutDirection) {
        // packed free space: width in the high half, height in the low half
        long j3 = ((long) ((int) (j2 >> 32) - (int) (j >> 32)) << 32)
                | ((int) (j2 & 4294967295L) - (int) (j & 4294967295L) & 4294967295L);
        // x is (1 + bias) times half the free width. With a free width of 100, bias -1 gives 0,
        // bias 0 gives 50 and bias 1 gives 100. y is always 0.
        return ((long) Math.round((1.0f + this.horizontalBias) * (((int) (j3 >> 32)) / 2.0f)) << 32)
                | (Math.round(0.0f * (((int) (j3 & 4294967295L)) / 2.0f)) & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AbsoluteBiasAlignment) {
                AbsoluteBiasAlignment absoluteBiasAlignment = (AbsoluteBiasAlignment) obj;
                // The vertical bias is fixed at -1, so only horizontalBias decides equality.
                if (Float.compare(this.horizontalBias, absoluteBiasAlignment.horizontalBias) == 0 && Float.compare(-1.0f, -1.0f) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
