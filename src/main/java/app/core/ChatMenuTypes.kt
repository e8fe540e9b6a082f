// The values ChatMenuAction's setter and join kinds (0-8) take; no first-commit file builds them yet, so each has only the members those kinds touch.
package app.core

class ChatModel

class ChatDraft

class ChatState {
    /**
     * Both fields start null until a caller sets them.
     */
    @JvmField var model: ChatModel? = null
    @JvmField var draft: ChatDraft? = null
}

class ChatOptions {
    @JvmField var model: ChatModel? = null
    /**
     * Defaults are no model, disabled and level 0.
     */
    @JvmField var enabled = false
    @JvmField var level = 0
}

/**
 * Immutable single-value wrappers; Level below is the Int counterpart.
 */
class Toggle(@JvmField val value: Boolean)

class Level(@JvmField val value: Int)

interface ItemDescriptor

interface ListElement
