// Foundation's dispose effect of a lazy item's content (CachedItemContent.createContentLambda's onDispose: forgets the content) under the name ComposeLambda 15 makes; the real lambda class is package-private, so it is made by reflection.
package app.core;

import java.lang.reflect.Constructor;
import kotlin.jvm.functions.Function1;

public final class ItemDisposer implements Consumer {
    private final Function1 real;

    public ItemDisposer(Object item, byte kind) {
        try {
            // The constructor is matched on item's runtime class, so item must be exactly the type
            // the lambda captures; null throws NullPointerException.
            Constructor constructor = Class.forName("androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory$CachedItemContent$createContentLambda$1$1$1")
                    .getDeclaredConstructor(item.getClass());
            constructor.setAccessible(true);
            real = (Function1) constructor.newInstance(item);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes IllegalStateException, keeping the cause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object handle(Object scope) {
        // Runs the captured dispose lambda with the scope and returns its result.
        return real.invoke(scope);
    }
}
