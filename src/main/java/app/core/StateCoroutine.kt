// Room's runBlockingUninterruptible inner launch (runs the caller's block and completes the job with its outcome, as CompletableDeferred.completeWith does) under the name AttachmentLoader variant 7 launches (case 21).
package app.core

import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class StateCoroutine(job: JobSupportBase, block: Function2<*, *, *>, completion: Continuation<Any?>?, case: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * runCatching turns a throw into a failure, so the job always completes, with either the value
     * or the exception.
     */
    private val body: suspend (Any?) -> Unit = { scope ->
        val outcome = runCatching { (block as suspend (Any?) -> Any?)(scope) }
        job.complete(outcome.getOrNull(), outcome.exceptionOrNull())
    }

    /**
     * Takes scope and continuation, which is how Kotlin calls a one-parameter suspend lambda; body
     * is cast to that two-argument form.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, completion)
}
