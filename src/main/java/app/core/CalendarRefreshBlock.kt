// The settings' calendar refresh (kind 0, a LaunchedEffect block keyed on the source, the permission and the stored password): loadCalendars.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.solvonia.gosha.GoshaApp

/**
 * Runs loadCalendars as a coroutine body through the Lambda2 interface, with the app and the
 * shared calendar, login, message and selection states it was built with. f treats the suspend
 * block as a plain function of receiver and continuation and passes its two arguments straight
 * through. The continuation and kind parameters are not kept.
 */
class CalendarRefreshBlock(
    app: GoshaApp, calendarSource: MutableState<String>, calendarPermission: MutableState<Boolean>, yandexLogin: MutableState<String>,
    hasYandexPassword: MutableState<Boolean>, message: MutableState<Any?>, calendars: MutableState<List<*>>,
    selectedCalendar: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") continuation: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Lambda2 {
    private val block: suspend CoroutineScope.() -> Unit = {
        loadCalendars(app, calendarSource, calendarPermission, yandexLogin, hasYandexPassword, message, calendars, selectedCalendar)
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(first: Any?, second: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(first, second)
}
