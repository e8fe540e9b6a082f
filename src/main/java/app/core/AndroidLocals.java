/*
 * Holds Compose's LocalContext wrapped as a CompositionLocalKey, created once when the class
 * loads; the private constructor keeps the class from being instantiated.
 */
package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's LocalContext under the files' names. */
public final class AndroidLocals {
    public static final CompositionLocalKey context = new CompositionLocalKey(AndroidCompositionLocals_androidKt.getLocalContext(), null);

    private AndroidLocals() {
    }
}
