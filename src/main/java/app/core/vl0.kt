// The restart lambda of ComposeHelpers.kt's ChipFlow (what the recompose scope calls): the same call with the composer it is given.
package app.core

class vl0(private val content: gy, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : xp0 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as pq0
        ChipFlow(content, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
