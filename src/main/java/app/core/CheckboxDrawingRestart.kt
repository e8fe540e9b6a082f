// The restart lambda of ComposeHelpers.kt's CheckboxDrawing (what the recompose scope calls): the same call with the composer it is given.
package app.core

/**
 * Holds the arguments of one CheckboxDrawing call so the recompose scope can repeat it with a new
 * composer.
 */
class CheckboxDrawingRestart(
    private val enabled: Boolean, private val state: dz2, private val modifier: ComposeModifier, private val colors: st, private val checkStroke: eq2,
    private val outlineStroke: eq2, private val changed: Int,
) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        // Setting bit 1 of changed forces CheckboxDrawing to recompose rather than skip; f ignores
        // its second argument.
        CheckboxDrawing(enabled, state, modifier, colors, checkStroke, outlineStroke, first as LoweredComposer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
