// The chat's "delete this event?" card: the event the assistant offered to delete, and the outcome once answered; ToggleItem is another name for it.
package app.core

typealias DeleteRequest = ToggleItem

data class ToggleItem(val id: Long, val event: CalendarEvent, val outcome: DeleteOutcome?) : KeyedItem {
    /**
     * The key is the card's own id, not the event's, so two cards about the same event remain
     * separate list items.
     */
    override val key get() = id
}

/** The chat's "delete this note?" card (delete_note): the note the assistant offered to delete, and the outcome once answered. */
data class SwitchItem(val id: Long, val note: NoteRef, val outcome: DeleteOutcome?) : KeyedItem {
    override val key get() = id
}

/**
 * A null outcome on either card means the user has not answered yet.
 */
enum class DeleteOutcome { Deleted, Kept }
