/*
 * Wraps a Compose CompositionLocalMap in the LocalsMap handle, and of is the way in.
 */
package app.core;

import androidx.compose.runtime.CompositionLocalMap;

/** Another name for LocalMap (Compose's CompositionLocalMap); the composer hands out this one. */
public final class ComposerLocalMap extends LocalsMap {
    ComposerLocalMap(CompositionLocalMap real) {
        super(real);
    }

    static ComposerLocalMap of(CompositionLocalMap real) {
        // A map that is already this wrapper comes back as it is, so repeated calls never nest
        // wrappers.
        return real instanceof ComposerLocalMap ? (ComposerLocalMap) real : new ComposerLocalMap(real);
    }
}
