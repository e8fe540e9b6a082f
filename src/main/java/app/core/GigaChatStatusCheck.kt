// "Проверить подключение": asks GigaChat for an access token with the saved key; the answer (or the refusal's message) goes to the result line.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.solvonia.gosha.GoshaApp

class GigaChatStatusCheck(
    private val app: GoshaApp, private val verified: MutableState<Boolean>, private val busy: MutableState<Boolean>,
    private val message: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : Lambda2 {
    private val block: suspend CoroutineScope.() -> Unit = {
        try {
            // Its result is not used. The call only has to succeed, and any failure, whether the
            // network or a refused key, skips the success message.
            app.gigaChat.fetchAccessToken()
            message.value = OverviewResult(true, "GigaChat подключён: ключ принят.")
            verified.value = false
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope still stops the coroutine instead of being
            // shown as a failed check.
            throw e
        } catch (e: Throwable) {
            // A failure with no message shows the fallback text instead.
            message.value = OverviewResult(false, e.message ?: "Ошибка")
        } finally {
            // busy is cleared on every outcome, cancellation included; this class never sets it to
            // true.
            busy.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(first: Any?, second: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(first, second)
}
