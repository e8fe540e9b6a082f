// The restart lambda of ComposeHelpers.kt's SettingsContent (what the recompose scope calls): the same call with the composer it is given.
package app.core

class ce(@Suppress("UNUSED_PARAMETER") kind: Byte, private val changed: Int, private val onReset: ip0, private val onOpenContact: ip0) : xp0 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as pq0
        SettingsContent(onReset, onOpenContact, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
