// The restart lambda of ComposeHelpers.kt's SettingsSection (what the recompose scope calls): the same call with the composer it is given.
package app.core

class o1(private val title: String, private val content: gy, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : xp0 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as pq0
        SettingsSection(title, content, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
