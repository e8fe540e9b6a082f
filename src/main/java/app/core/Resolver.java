// Compose's Saver as ProtoFields.resolveOrFalse (SaversKt's save(value, saver, scope)) calls it: resolve is its save.
package app.core;

import androidx.compose.runtime.saveable.Saver;

public interface Resolver extends Saver<Object, Object> {
    /**
     * resolve forwards to Saver.save, so an implementation writes only save, and a null from save
     * means the value is not saved.
     */
    default Object resolve(ResolveContext context, Object value) {
        return save(context, value);
    }
}
