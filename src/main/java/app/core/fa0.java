// Compose's DialogProperties as the lowered code types it (the Dialog restart lambda, ConsentPageLambda kind 1): the real properties held.
package app.core;

import androidx.compose.ui.window.DialogProperties;

public final class fa0 {
    public final DialogProperties real;

    /**
     * Only code in app.core can wrap DialogProperties here, and real is set once and never
     * null-checked.
     */
    fa0(DialogProperties real) {
        this.real = real;
    }
}
