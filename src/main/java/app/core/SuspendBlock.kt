/*
 * Wraps one suspending block; each invoke overload passes it a different argument: a scope, a fn1,
 * or the stored value.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.fn1

class SuspendBlock(
    private val block: suspend (Any?) -> Any?,
    private val value: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        block(scope)
    }

    suspend operator fun invoke(prefs: fn1): fn1 {
        // The cast throws if block returns something other than fn1.
        val result = block(prefs) as fn1
        result.b.set(true)
        return result
    }

    suspend operator fun invoke(): Any? = block(value)
}
