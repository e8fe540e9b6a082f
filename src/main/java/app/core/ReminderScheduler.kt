package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import ru.solvonia.gosha.reminders.ReminderReceiver

/**
 * Keeps the reminder alarm of every note in sync. Each note's id is the request code
 * of its PendingIntent.
 */
class ReminderScheduler(
    private val app: Context,
    private val source: NoteApi,
) {
    private val alarmManager = app.getSystemService(AlarmManager::class.java)!!

    /** Sets an alarm for every note with a pending reminder and cancels the alarms of the rest. */
    suspend fun scheduleAll() {
        // One timestamp serves every note, so all past-due reminders move to the same moment.
        val todayMs = System.currentTimeMillis()
        for (note in source.load()) {
            val remindAt = note.remindAt
            val id = note.id
            val context = app
            val manager = alarmManager
            if (remindAt == null || note.notified) {
                // FLAG_NO_CREATE returns null when no matching intent exists, so none is created
                // just to cancel it. Both the alarm and the PendingIntent are cancelled.
                val emptyPi = PendingIntent.getBroadcast(
                    context,
                    id.toInt(),
                    Intent(context, ReminderReceiver::class.java).putExtra("note_id", id),
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
                )
                if (emptyPi != null) {
                    manager.cancel(emptyPi)
                    emptyPi.cancel()
                }
                continue
            }
            // Past-due reminders fire one second from now instead of being skipped. A reminder
            // five seconds overdue is set to now + 1000 ms.
            val actualTime = Math.max(
                remindAt,
                todayMs + 1000L,
            )
            val pi = PendingIntent.getBroadcast(
                context,
                id.toInt(),
                Intent(context, ReminderReceiver::class.java).putExtra("note_id", id),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
            // From Android 12 exact alarms need permission. Without it the alarm is inexact and
            // may be deferred.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
                manager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    actualTime,
                    pi,
                )
            } else {
                manager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    actualTime,
                    pi,
                )
            }
        }
    }

    /** scheduleAll under the name GoshaApp calls it by. */
    suspend fun reconcile() = scheduleAll()

    companion object
}
