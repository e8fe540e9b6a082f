// VoiceSessionRunnable mode 0's task, declared from its use: nothing in the tree builds mode 0 and the first commit does
// not hold the task's body, so it only holds its arguments.
package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.solvonia.gosha.GoshaApp

/**
 * The constructor takes the app and a context, then seven BooleanState flags in a fixed order,
 * then the completion, which is not stored; callers must keep this argument order.
 */
@Suppress("unused", "UNUSED_PARAMETER")
class VoiceSessionTask(
    private val app: GoshaApp, private val context: Context, private val password: BooleanState, private val enabled: BooleanState,
    private val loading: BooleanState, private val status: BooleanState, private val busy: BooleanState, private val listener: BooleanState,
    private val settings: BooleanState, completion: Continuation<*>?,
) : SuspendPart() {
    override suspend fun run(scope: CoroutineScope) {}
}
