// Material3's DisplayMode.Companion, which the inlined rememberDatePickerState reads for its default mode (Picker).
package app.core;

import androidx.compose.material3.DisplayMode;

public final class LocalSources {
    /**
     * Typed as Object, so a reader must cast it back to DisplayMode.Companion before use.
     */
    public static final Object sourceKey = DisplayMode.Companion;

    private LocalSources() {
    }
}
