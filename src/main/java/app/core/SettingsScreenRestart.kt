// The restart lambda of ComposeHelpers.kt's SettingsScreen (what the recompose scope calls): the same call with the composer it is given.
package app.core

class SettingsScreenRestart(private val onReset: Lambda0, private val openContact: Boolean, private val onContactOpened: Lambda0, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as LoweredComposer
        // Every argument is the one captured at construction, so a replay passes the same
        // openContact even if the caller's value has changed since; or 1 stops the rerun being
        // skipped.
        SettingsScreen(onReset, openContact, onContactOpened, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
