// The SDK level that the inlined ViewCompat.getRootWindowInsets reads before the insets-animation copy asks a view for its insets.
package app.core;

import android.os.Build;

public final class InsetsConstants {
    /**
     * Read once when the class loads: the running device's SDK level, fixed for the process.
     */
    public static final int TYPE_DEFAULT = Build.VERSION.SDK_INT;
}
