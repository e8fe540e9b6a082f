// Kotlin's Continuation as the copies' frames take it.
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Adds no members, so implementers still provide getContext and resumeWith from Continuation.
 */
public interface Resumable extends Continuation {
}
