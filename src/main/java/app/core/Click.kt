// A Java click action as ComposeHelpers.kt's composables take it (ip0), still a ClickAction for the Java lambdas they hand it on to.
package app.core

class Click(private val action: ClickAction) : ClickAction, ip0 {
    override fun run(): Any? = action.run()

    override fun invoke(): Any? = action.run()

    override fun equals(other: Any?) = other is Click && action == other.action

    override fun hashCode() = action.hashCode()
}
