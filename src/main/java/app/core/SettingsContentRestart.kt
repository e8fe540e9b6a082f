// The restart lambda of ComposeHelpers.kt's SettingsContent (what the recompose scope calls): the same call with the composer it is given.
package app.core

class SettingsContentRestart(@Suppress("UNUSED_PARAMETER") kind: Byte, private val changed: Int, private val onReset: Lambda0, private val onOpenContact: Lambda0) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as LoweredComposer
        // Replays the call with the arguments captured at construction, setting bit 0 of changed
        // so the rerun is not skipped; e.g. a stored 0 becomes 1.
        SettingsContent(onReset, onOpenContact, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
