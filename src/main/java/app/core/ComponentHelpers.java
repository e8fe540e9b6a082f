/*
 * Static pass-throughs from the Java screens to the app's composables and Compose's background
 * modifier. Each takes the runtime Composer and the change bits its caller computed, and passes
 * the remaining arguments on in the same order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** Compose's background(color, shape) and the app's header, buttons and empty state under the name the files give them. */
public final class ComponentHelpers {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ComponentHelpers() {
    }

    public static ComposeModifier background(Modifier modifier, long color, Shape shape) {
        return Backgrounds.background(modifier, color, shape);
    }

    /** The screen's header (e70.p, ScreenHeader): caption line, title, actions. */
    public static void Header(String title, String subtitle, Modifier modifier, Object actions, Composer composer, int changed, int defaults) {
        // defaults is Kotlin's mask of omitted parameters, passed on so that the callee fills
        // those parameters in itself.
        e70.p(title, subtitle, modifier, actions, composer, changed, defaults);
    }

    /** A small text button (SecondaryButton; defaults 4 modifier, 8 the flag). */
    public static void ChipButton(String text, Function0 onClick, Modifier modifier, boolean danger, Composer composer, int changed, int defaults) {
        Buttons.secondary(text, onClick, modifier, danger, composer, changed, defaults);
    }

    /** A filled button (PrimaryButton; defaults 4 modifier, 8 the flag). */
    public static void FloatingButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        Buttons.primary(text, onClick, modifier, enabled, composer, changed, defaults);
    }

    /** A list's empty state: its title and a hint under it. */
    public static void EmptyState(String title, String hint, Modifier modifier, Composer composer, int changed) {
        CalendarPartsKt.emptyState(title, hint, modifier, composer);
    }
}
