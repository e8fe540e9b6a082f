/*
 * Serializable singleton that also serves as a static forwarding point for UI helpers. Each static
 * method hands its arguments, unchanged and in the same order, to one method in Backgrounds or
 * Buttons and returns whatever that returns, and no state is kept between calls.
 */
package app.core;

import java.io.Serializable;

public final class EmptyMarker implements Serializable {
    /**
     * The only instance; the class has no instance fields, so every use can share it.
     */
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    // The lowered UI calls Compose's background(color, shape), Material3 CheckboxDefaults.colors
    // and the app's composables (Buttons) under this name.

    public static ComposeModifier background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        // The result is the ComposeModifier built by Backgrounds, so callers continue chaining on
        // that type rather than on a plain Modifier.
        return Backgrounds.background(modifier, color, shape);
    }

    public static androidx.compose.material3.CheckboxColors checkboxColors(long checkedColor, long uncheckedColor, long checkmarkColor,
            androidx.compose.runtime.Composer composer, int defaults) {
        // The three long colour values, the composer and the defaults mask all pass through as
        // given.
        return Backgrounds.checkboxColors(checkedColor, uncheckedColor, checkmarkColor, composer, defaults);
    }

    public static void primaryButton(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // The two button helpers take the same argument layout and differ only in the flag, which
        // is enabled here and danger for the secondary button.
        Buttons.primary(text, onClick, modifier, enabled, composer, changed, defaults);
    }

    public static void secondaryButton(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean danger,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Buttons.secondary(text, onClick, modifier, danger, composer, changed, defaults);
    }

    public static void avatar(float size, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Forwards to Buttons.logo; size is the only argument besides the modifier and the
        // composer bookkeeping.
        Buttons.logo(size, modifier, composer, changed, defaults);
    }

    public static void caption(String text, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        // Forwards to Buttons.header with the same arguments.
        Buttons.header(text, modifier, composer, changed);
    }

    public static void divider(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        // Takes no content, only a modifier and the composer bookkeeping.
        Buttons.divider(modifier, composer, changed);
    }
}
