/*
 * Static entry points that forward straight to library calls or to this package's helpers, so Java
 * callers holding plain types can reach Compose and lifecycle functions. None of them keeps state,
 * and each returns exactly what its callee returns.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** A holder of static functions; here Compose's clip modifier, Material3 IconButton and AndroidX's viewModelScope under this name; listOf/toList are Kotlin's listOf. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel model) {
        // Shares ViewModelScopes.scopeOf with ViewModelUtils, so both names give the same scope
        // for a model.
        return ViewModelScopes.scopeOf(model);
    }

    public static ComposeModifier clip(Modifier modifier, Shape shape) {
        return ComposeCallsKt.clip(modifier, shape);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        ComposeHelpers.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** Kotlin's listOf(vararg). */
    public static java.util.List listOf(Object[] items) {
        // The list is a view over the array, not a copy: a write to the array shows through the
        // list, and the list's size is fixed.
        return kotlin.collections.ArraysKt.asList(items);
    }

    public static java.util.List toList(Object[] items) {
        return listOf(items);
    }
}
