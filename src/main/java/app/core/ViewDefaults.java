/*
 * Static view defaults: zero flags and the platform tap timeout in milliseconds, read once at
 * class load.
 */
package app.core;

import android.view.ViewConfiguration;

public abstract class ViewDefaults {
    public static final int defaultFlags;
    public static final long tapTimeout;

    static {
        defaultFlags = 0;
        tapTimeout = ViewConfiguration.getTapTimeout();
    }
}
