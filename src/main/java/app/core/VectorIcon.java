/*
 * Holds a library ImageVector in a field so that it can be passed around under this type.
 */
package app.core;

/** Compose's ImageVector as the lowered code types it (the real class is final); ImageVector is another name for it. */
public class VectorIcon {
    public final androidx.compose.ui.graphics.vector.ImageVector real;

    VectorIcon(androidx.compose.ui.graphics.vector.ImageVector real) {
        this.real = real;
    }
}
