/*
 * Static helpers gathered under one class. Failures are thrown as IllegalArgumentException (fail,
 * require) or IllegalStateException (warn). A rectangle shape is wrapped once in RoundedShape. A
 * bridge passes its arguments on to Material3's Checkbox. Comparisons' static members are
 * reachable through this class as well, since it extends it.
 */
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Intrinsics (Comparisons) and require's failure (fail); and Compose's RectangleShape and Material3 Checkbox (defaults
 * mask: 4 modifier, 8 enabled, 16 colors, 32 interactionSource) under this name.
 */
public final class Checks extends Comparisons {
    /**
     * Built once, when the class loads, and the same instance is shared by every user.
     */
    public static final RoundedShape rectangleShape = new RoundedShape(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Always throws, through fail; it takes no condition, so it belongs only on a path that has
     * already found the failing case.
     */
    public static void require(String message) {
        fail(message);
    }

    /** Compose's checkPrecondition failing: an IllegalStateException with the message. */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Object colors,
            Composer composer, int changed, int defaults) {
        // The changed flags go to Material3 as 0, and bit 32 is always added to the defaults mask,
        // so Material3 supplies its own interaction source in place of the null. colors must be a
        // CheckboxColors, or the cast throws.
        CheckboxKt.Checkbox(checked, onCheckedChange, UiModifier.real(modifier), enabled, (CheckboxColors) colors,
                (MutableInteractionSource) null, composer, 0, defaults | 32);
    }
}
