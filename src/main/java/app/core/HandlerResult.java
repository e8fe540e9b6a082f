/*
 * Holds one Android Handler in a final field set at construction.
 */
package app.core;

import android.os.Handler;

/** Kotlin's Result holding a Handler. */
public final class HandlerResult {
    public final Handler value;

    public HandlerResult(Handler value) {
        this.value = value;
    }
}
