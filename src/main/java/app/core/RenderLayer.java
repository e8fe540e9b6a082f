/*
 * Wraps an OwnedLayer and passes only invalidate through, and the package-private constructor
 * leaves creation to classes in app.core.
 */
package app.core;

import androidx.compose.ui.node.OwnedLayer;

/** Compose's OwnedLayer (internal in compose-ui): a coordinator's drawing layer. */
public final class RenderLayer {
    private final OwnedLayer real;

    RenderLayer(OwnedLayer real) {
        this.real = real;
    }

    public void invalidate() {
        real.invalidate();
    }
}
