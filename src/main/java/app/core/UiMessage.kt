// The chat's bubbles: Notice is the assistant's answer or error (UiMessage and AttachmentResult are its other names), LabelContent the user's message.
package app.core

/** What a chat bubble (ChatBubble) draws. */
interface SlotContent

/**
 * A Notice's key is its id, so two bubbles with the same id collide as keyed items. error is false
 * when it is left out.
 */
open class Notice @JvmOverloads constructor(@JvmField val id: Long, @JvmField val text: String, @JvmField val error: Boolean = false) : KeyedItem, SlotContent {
    override val key get() = id
}

/**
 * An alias, not a subtype: code typed UiMessage takes any Notice.
 */
typealias UiMessage = Notice

/** The answer to a message with attachments (AttachmentReader); fromUser is false for every answer. */
class AttachmentResult(id: Long, fromUser: Boolean, text: String, error: Boolean) : Notice(id, text, error)

/**
 * LabelContent is keyed by id just like Notice. fromVoice is stored for whatever draws the bubble
 * to read.
 */
class LabelContent(@JvmField val id: Long, @JvmField val text: String, @JvmField val fromVoice: Boolean) : KeyedItem, SlotContent {
    override val key get() = id
}
