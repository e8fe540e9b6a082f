// The chat's "delete this event?" card: the event the assistant offered to delete, and the outcome once answered.
package app.core

data class DeleteRequest(val id: Long, val event: CalendarEvent, val outcome: DeleteOutcome?) : KeyedItem {
    override val key get() = id
}

enum class DeleteOutcome { Deleted, Kept }
