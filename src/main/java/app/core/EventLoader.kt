/*
 * Adds one event for the diary view model's selected date and reports the outcome to the listener,
 * with null on success or an error message. A blank title gives an all-day event on that date.
 * Otherwise the title is parsed as a time, and the trimmed location text becomes the event title.
 */
package app.core

import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

class EventLoader(
    private val context: DiaryViewModel,
    private val title: String,
    private val location: String,
    private val durationMinutes: Int,
    private val listener: ResultCallback,
) {
    /** invoke under the name its continuation frame (EventLoaderContinuation) re-enters it by; the body does not read the scope. */
    suspend fun loadEvents(scope: Scope?) = invoke(scope ?: CoroutineScope(currentCoroutineContext()))

    suspend operator fun invoke(scope: Scope) {
        val app = context.app
        try {
            val token = app.settings.calendarId
            val calendar = app.calendar as ProviderDelegate
            // Resolves the configured calendar id to a writable calendar, falling back as loadNote
            // does.
            val account = calendar.loadNote(token) as String
            if (StringUtils.isBlank(title)) {
                val date = context.getSelectedDate()
                calendar.createDatedEvent(account, StringUtils.trim(location).toString(), date, date, null, null)
            } else {
                // For example, a parsed 10:00 with durationMinutes 30 gives an event from 10:00 to
                // 10:30 in the calendar's zone.
                val time = ZonedDateTime.of(context.getSelectedDate(), RussianDateTimeParser.parseTime(title), calendar.getZone())
                calendar.createEvent(account, StringUtils.trim(location).toString(), time, time.plusMinutes(durationMinutes.toLong()), null, null)
            }
            // reload runs before the success callback, and an exception from it is reported as a
            // failure.
            context.reload()
            listener.onResult(null)
        } catch (e: Exception) {
            listener.onResult(e.message ?: "Не удалось добавить событие")
        }
    }
}
