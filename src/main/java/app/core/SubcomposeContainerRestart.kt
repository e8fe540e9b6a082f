// The restart lambda of ComposeHelpers.kt's SubcomposeContainer (what the recompose scope calls): the same call with the composer it is given.
package app.core

class SubcomposeContainerRestart(private val modifier: ComposeModifier, private val measurePolicy: Lambda2, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // ORing 1 into changed sets Compose's force bit, so the rerun recomposes instead of
        // skipping; first must be a LoweredComposer or the cast throws.
        SubcomposeContainer(modifier, measurePolicy, first as LoweredComposer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
