package app.core;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function1;

/** Another name for LocalKey (Compose's CompositionLocal). */
public final class fe0 extends LocalKey {
    fe0(CompositionLocal<?> local, Function1<Object, Object> view) {
        super(local, view);
    }
}
