// The restart lambda of ComposeHelpers.kt's OptionChips (what the recompose scope calls): the same call with the composer it is given.
package app.core

class OptionChipsRestart(private val options: List<*>, private val selected: String, private val onSelect: Lambda1, private val changed: Int) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // The first argument must be the composer, and the second is ignored.
        val composer = first as LoweredComposer
        // The lowest bit is set on the stored flags before the call. For example, a changed value
        // of 6 is passed on as 7.
        OptionChips(options, selected, onSelect, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
