// An event the app asks "how did it go?" about: id (key and title in one string, as alarms, intents and the inbox carry it), key (the occurrence: event id and start), title.
package app.core

data class ReportEvent(@JvmField val id: String, @JvmField val key: String, @JvmField val title: String)

object ReportEventMapper {
    @JvmStatic
    fun fromRecord(event: CalendarEvent): ReportEvent {
        // Example: event id 7 starting at epoch second 100 gives key 7@100, and because
        // toEpochSecond counts from the instant, the same start in any zone gives the same key.
        val key = event.id + "@" + event.start.toEpochSecond()
        // parse takes the part before the first '|' as key and everything after as title, so a
        // title containing '|' survives the round trip while an event.id containing '|' does not.
        return ReportEvent("$key|${event.title}", key, event.title)
    }

    /** fromRecord as CalendarActionTask case 5 calls it. */
    @JvmStatic
    fun toReportEvent(event: CalendarEvent): ReportEvent = fromRecord(event)

    /** Null for a string that is not a ReportEvent's id. */
    @JvmStatic
    fun parse(id: String): ReportEvent? =
        id.substringBefore('|', "").takeIf { '@' in it }?.let { ReportEvent(id, it, id.substringAfter('|')) }
}
