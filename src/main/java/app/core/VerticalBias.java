/*
 * Adds nothing to VerticalAlignment but a package-private constructor, so it behaves exactly as
 * the alignment it wraps.
 */
package app.core;

import androidx.compose.ui.Alignment;

/** Another name for VerticalAlignment (Compose's Alignment.Vertical, a BiasAlignment.Vertical); the constants are these. */
public final class VerticalBias extends VerticalAlignment implements qk {
    VerticalBias(Alignment.Vertical real) {
        super(real);
    }
}
