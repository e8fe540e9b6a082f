// Compose's Updater (CoroutineUtils.set/ensure) under its short names.
package app.core;

import androidx.compose.runtime.Composer;

public final class ee0 {
    public static void R(Object value, Object setter, Composer composer) {
        CoroutineUtils.set(value, setter, composer);
    }

    public static void N(Composer composer, Object block) {
        CoroutineUtils.ensure(composer, block);
    }
}
