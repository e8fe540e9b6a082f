// An item of the chat's message list, known by its key (the message id).
package app.core

interface KeyedItem {
    val key: Long
}

/** The chat's Bitrix24 task card (b24_task_draft): the draft's title and description, for the user to check before the task is made. */
data class TaskDraft(val id: Long, val title: String, val description: String) : KeyedItem {
    /**
     * key reads id on each access, so it always equals the id, also in instances made by copy()
     * with a new id.
     */
    override val key get() = id
}
