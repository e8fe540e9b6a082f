// ContentInViewNode's launchAnimation coroutine as its copy (DragAnimator) launches it; its body (the scroll that animates the tracker to zero) is not in the first commit and the real one runs only inside a real ContentInViewNode: declared by use, it ends at once.
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SettleCoroutine implements Function2 {
    public SettleCoroutine(DragAnimator owner, AnimationTracker tracker, ScrollClamp spec, long offset, Continuation completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Returning Unit rather than the suspended marker completes the launched coroutine on its
        // first step, so no scroll is made.
        return Unit.INSTANCE;
    }
}
