// ChipFlow's FlowRow content: the chips the caller gives (kind 0).
package app.core

import androidx.compose.runtime.Composer

class ChipFlowContent(private val content: ComposableLambdaRef, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The row scope and the caller's flags do not reach content, which always runs with changed 0
     * and the given composer.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = content.invoke(composer as Composer, 0)
}
