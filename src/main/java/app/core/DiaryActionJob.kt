// The add-event dialog's job (ReferralInfoContent kind 0): EventLoader adds the event and answers the callback. Pending: EventLoader needs DiaryViewModel, which needs SuspendTask.
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DiaryActionJob(
    vm: DiaryViewModel,
    text: String,
    type: String,
    minutes: Int,
    callback: ResultCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The loader is built when the job is, so text, type and minutes are fixed at creation; each
     * invoke then runs that same loader with the scope it is given.
     */
    private val loader = EventLoader(vm, text, type, minutes, callback)

    override suspend fun invoke(scope: CoroutineScope) = loader(scope)
}
