// CalendarActionTask under its short name (ComposeHelpers.kt's ON_RESUME permission check kind 22, ConsentPageLambda's date pick kind 4), also
// a click lambda (ip0).
package app.core

class f4(first: Any?, second: Any?, third: Any?, state: Byte) : CalendarActionTask(first, second, third, state), ip0 {
    override fun invoke(): Any? = run()
}
