// The restart lambda of ComposeHelpers.kt's CheckboxControl (what the recompose scope calls): the same call with the composer it is given.
package app.core

/**
 * Holds the arguments of one CheckboxControl call; when the recompose scope reruns, f repeats that
 * call with the composer it is given.
 */
class CheckboxControlRestart(
    private val checked: Boolean, private val onCheckedChange: Lambda1?, private val modifier: ComposeModifier, private val enabled: Boolean,
    private val colors: st, private val changed: Int, private val defaults: Int,
) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // changed or 1 sets the lowest changed bit, which forces the call to recompose instead of
        // skipping; the second argument is not used.
        CheckboxControl(checked, onCheckedChange, modifier, enabled, colors, first as LoweredComposer, ChangedFlags.of(changed or 1), defaults)
        return Unit
    }
}
