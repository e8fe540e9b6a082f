// The restart lambda of ComposeHelpers.kt's EntryScreen (what the recompose scope calls): the same call with the composer it is given.
package app.core

class k1(private val onDone: ip0, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : xp0 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as pq0
        EntryScreen(onDone, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
