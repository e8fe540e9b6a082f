// The invite field's label.
package app.core

object InviteLambdas {
    /**
     * One instance, created when InviteLambdas is first used and shared by every caller.
     */
    @JvmField
    val label: Any = object : DialogPart() {
        @androidx.compose.runtime.Composable
        override fun Content() = androidx.compose.material3.Text("Код приглашения")
    }
}
