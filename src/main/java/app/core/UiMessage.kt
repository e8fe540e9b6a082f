// One chat bubble: the user's message (fromUser, fromVoice when dictated) or the assistant's answer or error.
package app.core

data class UiMessage(
    val id: Long,
    val text: String,
    val fromUser: Boolean = false,
    val fromVoice: Boolean = false,
    val error: Boolean = false,
) : KeyedItem {
    override val key get() = id
}
