// Kotlin's CoroutineContext.Key: the copies' context keys.
package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Adds no members and only gives CoroutineContext.Key one more type name.
 */
public interface ContextKey extends CoroutineContext.Key {
}
