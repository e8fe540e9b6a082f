/*
 * Window insets listener that records in a shared AtomicBoolean whether the IME insets can
 * currently be controlled, rewriting it on every controllable-insets change.
 */
package app.core;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    /**
     * Supplied and read by the creator; this listener only writes it.
     */
    public final AtomicBoolean controllable;

    public ImeVisibilityListener(AtomicBoolean controllable) {
        this.controllable = controllable;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        // 8 is WindowInsets.Type.ime()
        this.controllable.set((typeMask & 8) != 0);
    }
}
