/*
 * Suspends for the long-press timeout taken from the owner's view timings, then calls onLongPress.
 * For variant 0 or 1 it may give haptic feedback, marks that press as long-fired, and cancels and
 * clears its press job and press. Any other variant runs only the callback.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Ждёт таймаут долгого нажатия, вызывает действие владельца и, в зависимости от варианта,
// даёт тактильный отклик и сбрасывает соответствующее состояние нажатия.
class Lambda(
    private val owner: LongPressNode,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this delay, neither the callback nor the state
        // changes below run.
        delay(NodeLocals.current(owner, NodeLocalKeys.viewTimings).longPressTimeoutMillis)
        owner.onLongPress?.invoke()
        when (variant) {
            // Variant 0 acts only on the primary fields and variant 1 only on the secondary ones;
            // the two branches are otherwise identical.
            0.toByte() -> {
                if (owner.hapticFeedbackEnabled) {
                    NodeLocals.current(owner, NodeLocalKeys.hapticFeedback).perform(0)
                }
                owner.primaryLongPressFired = true
                owner.primaryPressJob?.cancel(null)
                owner.primaryPressJob = null
                owner.primaryPress = null
            }
            1.toByte() -> {
                if (owner.hapticFeedbackEnabled) {
                    NodeLocals.current(owner, NodeLocalKeys.hapticFeedback).perform(0)
                }
                owner.secondaryLongPressFired = true
                owner.secondaryPressJob?.cancel(null)
                owner.secondaryPressJob = null
                owner.secondaryPress = null
            }
        }
    }
}
