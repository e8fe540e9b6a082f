/*
 * Builds a titled summary of recent days and creates tasks through the app's services, writing
 * each outcome into Compose MutableState holders the caller supplies. The loading flag is set to
 * false when work ends. loadOverview does this in a finally block, so it happens on failure too,
 * while createTask lets a thrown exception skip it.
 */
package app.core

import androidx.compose.runtime.MutableState
import app.core.TaskResult as Event
import java.time.LocalDate
import ru.solvonia.gosha.GoshaApp

class OverviewLoader(
    private val app: GoshaApp,
) {
    suspend fun loadOverview(
        period: MutableState<Period>,
        result: MutableState<OverviewResult>,
        errorMessage: MutableState<String>,
        loading: MutableState<Boolean>,
    ) {
        val today = LocalDate.now()
        // Counts back the period's days from today: a 7-day period on the 10th starts on the 3rd.
        val from = today.minusDays(period.value.days.toLong())
        // Day periods get a single-date title; any other period shows a from–to range.
        val title = if (period.value == Period.Day) {
            "\u0441\u0435\u0433\u043e\u0434\u043d\u044f, ${today.format(VoiceScreens.dateFormatter)}"
        } else {
            "${from.format(VoiceScreens.dateFormatter)} \u2014 ${
                today.format(VoiceScreens.dateFormatter)
            }"
        }
        try {
            result.value = OverviewResult(title, app.assistant.summarizePeriod(from, today, title))
        } catch (error: Exception) {
            // The fallback text is used only when the exception has no message; result keeps its
            // previous value.
            errorMessage.value = error.message
                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043e\u0431\u0437\u043e\u0440"
        } finally {
            loading.value = false
        }
    }

    suspend fun createTask(
        start: MutableState<String>,
        end: MutableState<String>,
        title: String,
        event: MutableState<Event>,
        loading: MutableState<Boolean>,
    ) {
        event.value = app.cloud.createTask(
            start.value.trim(),
            end.value.trim(),
            title,
        )
        // Not reached if createTask throws, so loading stays true in that case.
        loading.value = false
    }
}
