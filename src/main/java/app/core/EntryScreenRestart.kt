// The restart lambda of ComposeHelpers.kt's EntryScreen (what the recompose scope calls): the same call with the composer it is given.
package app.core

class EntryScreenRestart(private val onDone: Lambda0, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // The recompose scope must pass the LoweredComposer first; the second argument is not
        // read.
        val composer = first as LoweredComposer
        // Setting the low bit forces the re-run, so for example changed 6 becomes 7.
        EntryScreen(onDone, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
