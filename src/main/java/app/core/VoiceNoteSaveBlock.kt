// The voice note's save in the chosen mode (ConsentPageLambda kind 13): recognizeVoiceJob as a coroutine body.
package app.core

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend (CoroutineScope) -> Unit function type itself, so an instance can be
 * passed straight to a coroutine builder as its body.
 */
class VoiceNoteSaveBlock(
    private val mode: String,
    private val component: NotesViewModel,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not passed on; recognizeVoiceJob gets the stored mode, view model and file in
     * that order.
     */
    override suspend fun invoke(scope: CoroutineScope) = recognizeVoiceJob(mode, component, file)
}
