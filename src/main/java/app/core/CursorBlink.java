// Compose foundation's cursor blink (CursorAnimationState.snapToVisibleAndAnimate's inner launch: cancels the old job, then blinks) under the name AttachmentLoader variant 1 starts (CursorBlink 3); the real lambda class is package-private, so it is made by reflection.
package app.core;

import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import java.lang.reflect.Constructor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class CursorBlink implements Function2 {
    private final Function2 real;

    public CursorBlink(Object oldJob, Object state, Continuation continuation, byte variant) {
        try {
            // The constructor must take exactly Job, CursorAnimationState and Continuation; a
            // foundation whose lambda captures anything else makes this throw.
            Constructor constructor = Class.forName("androidx.compose.foundation.text.input.internal.CursorAnimationState$snapToVisibleAndAnimate$2$1")
                    .getDeclaredConstructor(Job.class, CursorAnimationState.class, Continuation.class);
            // Needed because the lambda class is not public; without it newInstance throws
            // IllegalAccessException.
            constructor.setAccessible(true);
            real = (Function2) constructor.newInstance(oldJob, state, continuation);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure, whether the class is missing, the constructor does not
            // match or access is refused, becomes IllegalStateException when the blink is built,
            // before anything runs.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Forwards scope and continuation to the real lambda and returns what it returns, the
        // suspension marker included.
        return real.invoke(scope, continuation);
    }
}
