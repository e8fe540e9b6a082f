/*
 * Wraps a built Compose ImageVector; the package-private constructor lets only app.core code make
 * one.
 */
package app.core;

/** Another name for VectorIcon (Compose's ImageVector); the builder makes these. */
public final class ImageVector extends VectorIcon {
    ImageVector(androidx.compose.ui.graphics.vector.ImageVector real) {
        super(real);
    }
}
