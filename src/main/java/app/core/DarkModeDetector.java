// SystemBarStyle.dark's dark-mode check ({ _ -> true }); MainActivity makes only its kind 13.
package app.core;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class DarkModeDetector implements Function1<Resources, Boolean> {
    public DarkModeDetector(byte kind) {
    }

    @Override
    public Boolean invoke(Resources resources) {
        // Returns true for any Resources, null included, and the kind byte is not kept, so every
        // instance reports dark mode.
        return true;
    }
}
