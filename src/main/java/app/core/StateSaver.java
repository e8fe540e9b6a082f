// Compose's Saver as the date picker holds the one listSaver makes (Providers.rememberValues): the real saver; ProtoFields' savers (Descriptor, Property) are ones too.
package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * Every call forwards unchanged to the wrapped saver, so the saved form and restore's handling of
 * it are exactly the real saver's.
 */
public class StateSaver implements Saver<Object, Object> {
    private final Saver<Object, Object> real;

    /**
     * Package-private, so only code in app.core can wrap a saver.
     */
    StateSaver(Saver<Object, Object> real) {
        this.real = real;
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return real.save(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return real.restore(value);
    }
}
