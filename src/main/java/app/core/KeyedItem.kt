// An item of the chat's message list, known by its key (the message id).
package app.core

interface KeyedItem {
    val key: Long
}
