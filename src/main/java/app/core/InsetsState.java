// androidx.core's WindowInsetsCompat.Impl (package-private) as the insets copies reach it (WindowState.impl): its answers through the real insets' public methods; update is isConsumed (BuilderImpl35's constructor asks it).
package app.core;

import androidx.core.graphics.Insets;

public final class InsetsState {
    private final androidx.core.view.WindowInsetsCompat host;

    /**
     * Package-private, so only app.core wraps existing compat insets.
     */
    InsetsState(androidx.core.view.WindowInsetsCompat host) {
        this.host = host;
    }

    public Insets getInsets(int typeMask) {
        // Answers from the host insets for the type mask, e.g. status bars and IME combined.
        return host.getInsets(typeMask);
    }

    public boolean update() {
        // Changes nothing and only reports whether the host insets have been consumed.
        return host.isConsumed();
    }
}
