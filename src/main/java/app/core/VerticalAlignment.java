/*
 * Wraps a library Alignment.Vertical. align forwards to it, and equality and the hash follow it,
 * so two wrappers of equal alignments compare equal.
 */
package app.core;

import androidx.compose.ui.Alignment;

/**
 * Compose's Alignment.Vertical as the lowered code types it: the real alignment; VerticalBias
 * is another name for it.
 */
public class VerticalAlignment implements Alignment.Vertical {
    public final Alignment.Vertical real;

    VerticalAlignment(Alignment.Vertical real) {
        this.real = real;
    }

    @Override
    public int align(int size, int space) {
        // For example, a centre alignment places a child of size 20 in a space of 100 at offset
        // 40.
        return real.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalAlignment && real.equals(((VerticalAlignment) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
