/*
 * Wraps a compose-ui NodeCoordinator in a handle whose getters and setters reach its wrapped and
 * wrappedBy links and its layer. Every getter builds a new handle through of, which picks the
 * subclass matching the real coordinator's type. Two handles for one coordinator are therefore
 * separate objects and must be compared through real. Setters unwrap a handle back to its
 * coordinator, and null clears the link.
 */
package app.core;

import androidx.compose.ui.node.InnerNodeCoordinator;
import androidx.compose.ui.node.LayoutModifierNodeCoordinator;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.node.OwnedLayer;

/** Compose's NodeCoordinator (internal in compose-ui, so Kotlin code holds it through this handle): its chain links and its layer. */
public class Coordinator {
    public final NodeCoordinator real;

    Coordinator(NodeCoordinator real) {
        this.real = real;
    }

    /** The handle of a real coordinator, of the handle class matching its kind; null for null. */
    public static Coordinator of(NodeCoordinator real) {
        if (real == null) return null;
        if (real instanceof InnerNodeCoordinator) return new InnerCoordinator((InnerNodeCoordinator) real);
        if (real instanceof LayoutModifierNodeCoordinator) return new LayoutModifierCoordinator((LayoutModifierNodeCoordinator) real);
        return new Coordinator(real);
    }

    public Coordinator getWrapped() {
        return of(real.getWrapped$ui_release());
    }

    public void setWrapped(Coordinator wrapped) {
        real.setWrapped$ui_release(wrapped == null ? null : wrapped.real);
    }

    public Coordinator getWrappedBy() {
        return of(real.getWrappedBy$ui_release());
    }

    public void setWrappedBy(Coordinator wrappedBy) {
        real.setWrappedBy$ui_release(wrappedBy == null ? null : wrappedBy.real);
    }

    public RenderLayer getLayer() {
        OwnedLayer layer = real.getLayer();
        // A missing layer stays null instead of becoming an empty handle.
        return layer == null ? null : new RenderLayer(layer);
    }
}
