// Kotlin's Continuation as ChildContinuation and MeasureContinuation take their completion.
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Adds no members, so any Continuation that implements it fits where one is asked for.
 */
public interface CoroutineContinuation extends Continuation {
}
