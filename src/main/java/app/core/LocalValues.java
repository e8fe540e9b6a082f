/*
 * Adds no behaviour; lookups, equality and hashing all come from LocalMap's forwarding.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;

/** Another name for LocalMap (Compose's CompositionLocalMap). */
public class LocalValues extends LocalMap {
    LocalValues(CompositionLocalMap real) {
        super(real);
    }
}
