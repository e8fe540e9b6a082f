// Compose foundation's Orientation under its obfuscated name, as ContentInViewNode's copy (DragAnimator) reads it.
package app.core;

import androidx.compose.foundation.gestures.Orientation;

public final class zv1 {
    public static final zv1 Vertical = new zv1(Orientation.Vertical);
    public static final zv1 Horizontal = new zv1(Orientation.Horizontal);

    public final Orientation real;

    private zv1(Orientation real) {
        this.real = real;
    }

    public int ordinal() {
        return real.ordinal();
    }
}
