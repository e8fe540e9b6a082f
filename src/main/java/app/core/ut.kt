// The restart lambda of ComposeHelpers.kt's CheckboxControl (what the recompose scope calls): the same call with the composer it is given.
package app.core

class ut(
    private val checked: Boolean, private val onCheckedChange: tp0?, private val modifier: yk1, private val enabled: Boolean,
    private val colors: st, private val changed: Int, private val defaults: Int,
) : xp0 {
    override fun f(first: Any?, second: Any?): Any {
        CheckboxControl(checked, onCheckedChange, modifier, enabled, colors, first as pq0, ChangedFlags.of(changed or 1), defaults)
        return Unit
    }
}
