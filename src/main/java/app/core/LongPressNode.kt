// The owner of SessionResetLambda's long-press timeout: foundation's CombinedClickableNode of a newer version than the build's 1.7.6 (whose CombinedClickableNodeImpl keeps no press state of its own), only what the lambda reads and resets; NodeLocals.current is a node's currentValueOf (UiUtils.localValue), NodeLocalKeys its locals (the view configuration, the haptic feedback), perform(type) performHapticFeedback.
package app.core

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import kotlinx.coroutines.Job

/**
 * Plain mutable state with no logic of its own; whoever reads or resets it changes the fields
 * directly.
 */
abstract class LongPressNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    /**
     * null when no long-press action is set.
     */
    var onLongPress: (() -> Unit)? = null
    var hapticFeedbackEnabled = true
    /**
     * The primary and secondary presses each keep their own fired flag, job and press interaction,
     * so resetting one leaves the other untouched.
     */
    var primaryLongPressFired = false
    /**
     * The running job for the primary press, or null when none is held.
     */
    var primaryPressJob: Job? = null
    var primaryPress: PressInteraction.Press? = null
    var secondaryLongPressFired = false
    var secondaryPressJob: Job? = null
    var secondaryPress: PressInteraction.Press? = null
}

object NodeLocals {
    /**
     * Reads the value the local has at this node's position in the tree, through
     * UiUtils.localValue.
     */
    fun <T> current(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = UiUtils.localValue(node, local)
}

object NodeLocalKeys {
    /**
     * These are the locals themselves, not their values; read them through NodeLocals.current.
     */
    val viewTimings = LocalViewConfiguration
    val hapticFeedback = LocalHapticFeedback
}

/**
 * Wraps the raw int as a HapticFeedbackType, so callers pass the type's underlying int value.
 */
fun HapticFeedback.perform(type: Int) = performHapticFeedback(HapticFeedbackType(type))
