// Kotlin's withContext under the name the files call: runs a suspend lambda of the scope (a Function2 of scope and continuation) on the given context.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * A block that is not a function of two arguments fails the cast with ClassCastException before
 * any context switch, and the result is whatever the block returns.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runSuspending(context: CoroutineContext, block: Any): Any? = withContext(context, block as suspend CoroutineScope.() -> Any?)
