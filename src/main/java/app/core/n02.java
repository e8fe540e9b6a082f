package app.core;

import androidx.compose.runtime.CompositionLocalMap;

/** Another name for LocalMap (Compose's CompositionLocalMap); the composer hands out this one. */
public final class n02 extends LocalsMap {
    n02(CompositionLocalMap real) {
        super(real);
    }

    static n02 of(CompositionLocalMap real) {
        return real instanceof n02 ? (n02) real : new n02(real);
    }
}
