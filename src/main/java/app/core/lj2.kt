// The restart lambda of ComposeHelpers.kt's SettingsScreen (what the recompose scope calls): the same call with the composer it is given.
package app.core

class lj2(private val onReset: ip0, private val openContact: Boolean, private val onContactOpened: ip0, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : xp0 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as pq0
        SettingsScreen(onReset, openContact, onContactOpened, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
