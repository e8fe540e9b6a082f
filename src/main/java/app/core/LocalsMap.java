/*
 * Adds nothing to LocalValues; constructing one wraps the given map exactly as LocalMap does.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;

/** Another name for LocalMap (Compose's CompositionLocalMap). */
public class LocalsMap extends LocalValues {
    LocalsMap(CompositionLocalMap real) {
        super(real);
    }
}
