// The restart lambda of ComposeHelpers.kt's InfoField (what the recompose scope calls): the same call with the composer it is given.
package app.core

class InfoFieldRestart(@Suppress("UNUSED_PARAMETER") kind: Byte, private val changed: Int, private val label: String, private val value: String) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // first must be a LoweredComposer, or the cast throws ClassCastException.
        val composer = first as LoweredComposer
        // Sets the lowest changed bit, which Compose reads as forcing the call to run, e.g.
        // changed 6 becomes 7.
        InfoField(label, value, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
