/*
 * Subclasses LocalKey and adds nothing, passing the composition local and its view function
 * straight to the parent constructor.
 */
package app.core;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

/** Another name for LocalKey (Compose's CompositionLocal). */
public final class CompositionLocalKey extends LocalKey {
    CompositionLocalKey(CompositionLocal<?> local, Function1<Object, Object> view) {
        super(local, view);
    }
}
