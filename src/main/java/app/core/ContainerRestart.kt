// The restart lambdas of ComposeHelpers.kt's ProvidedContent (kind 1) and SubcomposeContainerImpl (kind 11): the same call with the composer
// the recompose scope gives.
package app.core

class ContainerRestart(private val first: Any, private val second: Any, private val third: Any, private val changed: Int, private val kind: Byte) : Lambda2 {
    /**
     * Only the first argument, the composer, is read, and the second is ignored.
     */
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as LoweredComposer
        // Bit 0 is set on top of the stored flags, so a changed of 4 becomes 5.
        val flags = ChangedFlags.of(changed or 1)
        if (kind.toInt() == 1) {
            ProvidedContent(this.first as ComposeModifier, this.second as m62, this.third as ComposableLambdaRef, composer, flags)
        } else {
            SubcomposeContainerImpl(this.first as oq2, this.second as ComposeModifier, this.third as Lambda2, composer, flags)
        }
        return Unit
    }
}
