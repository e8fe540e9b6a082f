// kotlinx.coroutines' JobSupport as the job copies name it: setParent is initParentJob, addListener invokeOnCompletion, isDone its handlesException, isTerminal its onCancelComplete, shouldSuppress its childCancelled, awaitResult its awaitInternal, getState/getResult/complete its state, getCompletedInternal and makeCompleting.
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Subclasses steer exception handling and cancel-on-complete only through isDone and isTerminal,
 * because the JobSupport hooks that read them are final here.
 */
public abstract class JobSupportBase extends JobSupport {
    /** Where JobSupport keeps its parent handle (read through UnsafeHolder). */
    public static final long parentOffset;

    static {
        try {
            // Looked up once, when the class loads, by JobSupport's exact declared field name.
            parentOffset = UnsafeHolder.unsafe.objectFieldOffset(JobSupport.class.getDeclaredField("_parentHandle$volatile"));
        } catch (NoSuchFieldException e) {
            // A missing field stops class loading, so every later use of JobSupportBase fails with
            // NoClassDefFoundError instead of reading a wrong offset.
            throw new ExceptionInInitializerError(e);
        }
    }

    public JobSupportBase(boolean active) {
        super(active);
    }

    public final void setParent(Job parent) {
        // Links this job under parent, so the parent's cancellation reaches this job and this
        // job's failure is reported upward through childCancelled.
        initParentJob(parent);
    }

    public abstract boolean isDone();

    public abstract boolean isTerminal();

    public boolean shouldSuppress(Throwable cause) {
        // Calls JobSupport's own childCancelled, not the final override below, so the default
        // neither recurses nor changes JobSupport's answer.
        return super.childCancelled(cause);
    }

    public final DisposableHandle addListener(Function1 handler) {
        return invokeOnCompletion(handler);
    }

    public final void cancelParent(JobSupport job) {
        parentCancelled(job);
    }

    @Override
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return isDone();
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return isTerminal();
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return shouldSuppress(cause);
    }

    /** JobSupport's state (Incomplete until the job completes). */
    public final Object getState() {
        return getState$kotlinx_coroutines_core();
    }

    /** The completed job's value (its failure is thrown), as CompletableDeferred.getCompleted. */
    public final Object getResult() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    /** CompletableDeferred's complete/completeExceptionally: the job ends with the value, or with the failure when there is one. */
    public final boolean complete(Object value, Throwable failure) {
        // With a failure the value is dropped and the failure is wrapped as
        // CompletedExceptionally, marked not yet handled; otherwise the value itself becomes the
        // final state.
        return makeCompleting$kotlinx_coroutines_core(failure == null ? value : new kotlinx.coroutines.CompletedExceptionally(failure, false));
    }

    /** JobSupport's awaitInternal, which is protected (awaitResult reaches it here). */
    public final Object awaitResult(kotlin.coroutines.Continuation<Object> completion) {
        // Seen from Java this suspend call returns either the value or the COROUTINE_SUSPENDED
        // marker, and in the second case completion is resumed later.
        return awaitInternal(completion);
    }
}
