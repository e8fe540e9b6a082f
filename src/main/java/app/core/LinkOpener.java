/*
 * Carries one Android Context for later use; the field is final, so it never changes after
 * construction.
 */
package app.core;

import android.content.Context;

/**
 * Holds one Context fixed at construction.
 */
public final class LinkOpener {
    public final Context context;

    public LinkOpener(Context context) {
        this.context = context;
    }
}
