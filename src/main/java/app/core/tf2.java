// foundation's ScrollingLogic under its short name (animateScrollBy's step inside its scroll, ConsentPageLambda kind 15): i toOffset,
// e reverseIfNeeded, h toFloat, d performScroll, k the state's scroll scope; Java reaches the mangled and private ones by reflection.
package app.core;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.gestures.ScrollingLogic;

import java.lang.reflect.Method;

public final class tf2 {
    public final ScrollingLogic real;
    /** The scope of the scroll under way, read when this is made (inside that scroll). */
    public final ScrollScope k;

    tf2(ScrollingLogic real) {
        this.real = real;
        this.k = PrivateFields.get(real, "outerStateScope");
    }

    public long i(float value) {
        return (Long) call("toOffset-tuRUvjQ", new Class<?>[]{float.class}, value);
    }

    public float e(float value) {
        return real.reverseIfNeeded(value);
    }

    public float h(long offset) {
        return (Float) call("toFloat-k-4lQ0M", new Class<?>[]{long.class}, offset);
    }

    public long d(ScrollScope scope, long offset, int source) {
        return (Long) call("performScroll-3eAAhYA", new Class<?>[]{ScrollScope.class, long.class, int.class}, scope, offset, source);
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = ScrollingLogic.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(real, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
