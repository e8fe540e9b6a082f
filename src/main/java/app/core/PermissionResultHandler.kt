// The settings' permission request result: the calendar and notification permissions are read again, then the calendars reload.
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

class PermissionResultHandler(
    private val scope: CompositionCoroutineScope, private val context: Context, private val calendarPermission: MutableState<Boolean>,
    private val notificationPermission: MutableState<Boolean>, private val app: GoshaApp, private val calendarSource: MutableState<String>,
    private val yandexLogin: MutableState<String>, private val hasYandexPassword: MutableState<Boolean>, private val message: MutableState<Any?>,
    private val calendars: MutableState<List<*>>, private val selectedCalendar: MutableState<Any?>,
) : Lambda1 {
    /**
     * Both states come from checkSelfPermission rather than from value, so they hold the system's
     * current answer, including for permissions this request did not cover.
     */
    override fun g(value: Any?): Any {
        // Calendar access counts as granted only when both read and write are. If read is granted
        // but write is denied, it stays false.
        calendarPermission.value = context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission("android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED
        // Below Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so it
        // counts as granted there.
        notificationPermission.value = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        // The load starts only after both states are set, so loadCalendars receives the updated
        // calendarPermission. It runs in the composition's coroutine scope, so this returns at
        // once.
        scope.launch {
            loadCalendars(app, calendarSource, calendarPermission, yandexLogin, hasYandexPassword, message, calendars, selectedCalendar)
        }
        return Unit
    }
}
