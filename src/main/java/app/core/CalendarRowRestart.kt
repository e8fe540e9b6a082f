// The restart lambda of ComposeHelpers.kt's CalendarRow (what the recompose scope calls): the same call with the composer it is given.
package app.core

/**
 * Draws one CalendarRow again. f casts its first argument to the composer and repeats the call
 * with the stored calendar, selection and click action, with bit 0 of changed forced on.
 */
class CalendarRowRestart(private val calendar: CalendarInfo, private val selected: Boolean, private val onClick: Lambda0, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Lambda2 {
    override fun f(first: Any?, second: Any?): Any {
        val composer = first as LoweredComposer
        CalendarRow(calendar, selected, onClick, composer, ChangedFlags.of(changed or 1))
        return Unit
    }
}
