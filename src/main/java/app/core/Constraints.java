package app.core;

import androidx.compose.runtime.CompositionLocalMap;

/** Another name for LocalMap (Compose's CompositionLocalMap). */
public class Constraints extends LocalsMap {
    Constraints(CompositionLocalMap real) {
        super(real);
    }
}
