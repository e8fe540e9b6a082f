package app.core;

import android.content.Context;

/**
 * Holds one Context fixed at construction.
 */
public final class ContextHolder3 {
    public final Context context;

    public ContextHolder3(Context context) {
        this.context = context;
    }
}
