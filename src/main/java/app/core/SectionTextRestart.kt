// The restart lambda of ComposeHelpers.kt's SectionText (what the recompose scope calls): the same call with the composer it is given.
package app.core

class SectionTextRestart(private val text: String, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as LoweredComposer
        // Setting bit 0 of the stored changed flags forces the rerun instead of letting it be
        // skipped; e.g. a stored 6 is replayed as 7.
        SectionText(text, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
