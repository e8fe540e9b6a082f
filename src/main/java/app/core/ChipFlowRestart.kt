// The restart lambda of ComposeHelpers.kt's ChipFlow (what the recompose scope calls): the same call with the composer it is given.
package app.core

class ChipFlowRestart(private val content: ComposableLambdaRef, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as LoweredComposer
        // Setting bit 1 of changed forces ChipFlow to recompose instead of skipping; f's second
        // argument is not used.
        ChipFlow(content, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
