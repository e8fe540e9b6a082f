// The restart lambda of ComposeHelpers.kt's CheckboxLayout (what the recompose scope calls): the same call with the composer it is given.
package app.core

/**
 * Keeps one CheckboxLayout call's arguments; each time the recompose scope restarts, f makes that
 * call again with the composer it receives.
 */
class CheckboxLayoutRestart(
    private val state: dz2, private val onClick: Lambda0?, private val checkStroke: eq2, private val outlineStroke: eq2, private val modifier: ComposeModifier,
    private val enabled: Boolean, private val colors: st, private val changed: Int,
) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // changed or 1 forces the restarted call to recompose instead of skipping; the second
        // argument passed to f is ignored.
        CheckboxLayout(state, onClick, checkStroke, outlineStroke, modifier, enabled, colors, first as LoweredComposer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
