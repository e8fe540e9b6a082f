/*
 * Forwards CompositionLocalMap lookups to a wrapped map and makes equality and hashing follow that
 * map. The other side is unwrapped when it is also a LocalMap, so two wrappers of equal maps
 * compare equal. A wrapper also equals the bare map itself, and hashCode agrees because both sides
 * use the real map.
 */
package app.core;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Compose's CompositionLocalMap as the composer gives it (currentCompositionLocalMap), delegating
 * to the real map. LocalValues, LocalsMap and ComposerLocalMap are other names for it; the
 * composer hands out an ComposerLocalMap, so the one object is each name. The node setter gets the real map.
 */
public class LocalMap implements CompositionLocalMap {
    public final CompositionLocalMap real;

    LocalMap(CompositionLocalMap real) {
        this.real = real;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return real.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalMap ? real.equals(((LocalMap) other).real) : real.equals(other);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
