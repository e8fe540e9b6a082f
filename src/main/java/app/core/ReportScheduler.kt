/*
 * Schedules and shows event-report reminders through AlarmManager. rescheduleReports first cancels
 * the per-event alarms recorded in a private preference set. If the event_reports setting is off,
 * it then clears everything. Otherwise it arms a six-hourly re-plan alarm, a Friday 18:00
 * weekly-review alarm and one alarm 15 minutes after each short, timed event in the calendar
 * window. Per-event PendingIntents always come from buildReportPendingIntent, so cancelling and
 * setting them match. postReportNotification and postWeeklyReviewNotification each write an inbox
 * entry before calling postNotification.
 */
package app.core

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ru.solvonia.gosha.GoshaApp
import ru.solvonia.gosha.MainActivity
import ru.solvonia.gosha.reminders.EventReportReceiver
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

object ReportScheduler {

    private const val PREF_FILE = "event_reports"
    private const val PREF_KEYS = "keys"
    /**
     * The two request codes keep the plan and weekly broadcasts apart; the cancel calls must
     * rebuild them with the same code and action to match.
     */
    private const val PLAN_REQUEST_CODE = 7301
    private const val WEEKLY_REQUEST_CODE = 7302

    suspend fun rescheduleReports(context: Context) {
        val app = context.applicationContext as GoshaApp
        val am = context.getSystemService(AlarmManager::class.java)!!
        val prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)

        // Сносим ранее поставленные отчёты по сохранённым ключам
        val oldKeys = prefs.getStringSet(PREF_KEYS, emptySet()) ?: emptySet()
        // Keys that parse to null are skipped, so their alarms are not cancelled here.
        oldKeys.forEach { key ->
            ReportEventMapper.parse(key)?.let { uh ->
                am.cancel(buildReportPendingIntent(context, uh))
            }
        }

        // The setting defaults to true, so reports are on until the user turns them off.
        if (!app.settings.prefs.getBoolean("event_reports", true)) {
            // Отчёты выключены — чистим ключи и снимаем плановые будильники
            prefs.edit().remove(PREF_KEYS).apply()
            am.cancel(PendingIntent.getBroadcast(
                context, PLAN_REQUEST_CODE,
                Intent(context, EventReportReceiver::class.java).setAction("ru.solvonia.gosha.REPORTS_PLAN"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ))
            am.cancel(PendingIntent.getBroadcast(
                context, WEEKLY_REQUEST_CODE,
                Intent(context, EventReportReceiver::class.java).setAction("ru.solvonia.gosha.REPORT_WEEKLY"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ))
            return
        }

        // Пере-сбор плана каждые 6 часов
        am.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 6,
            AlarmManager.INTERVAL_HOUR * 6,
            PendingIntent.getBroadcast(
                context, PLAN_REQUEST_CODE,
                Intent(context, EventReportReceiver::class.java).setAction("ru.solvonia.gosha.REPORTS_PLAN"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // Еженедельный обзор по пятницам в 18:00 (локально)
        val now = ZonedDateTime.now()
        val nextFriday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY))
        // Example: on a Friday at 19:00, nextOrSame returns today, the time is past 18:00, so the
        // alarm moves a week on; on a Wednesday it is this week's Friday.
        var friday = if (nextFriday == LocalDate.now() &&
            now.toLocalTime () >= LocalTime.of(18, 0)) nextFriday.plusWeeks(1) else nextFriday
        val fridayInstant = friday.atTime(18, 0).atZone(now.zone).toInstant().toEpochMilli()
        // Calling this again replaces the earlier weekly alarm, because the request code and
        // action are the same and FLAG_UPDATE_CURRENT is set.
        am.set(
            AlarmManager.RTC_WAKEUP,
            fridayInstant,
            PendingIntent.getBroadcast(
                context, WEEKLY_REQUEST_CODE,
                Intent(context, EventReportReceiver::class.java).setAction("ru.solvonia.gosha.REPORT_WEEKLY"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // Collects only the alarms actually set, so the next run cancels exactly these.
        val keys = mutableSetOf<String>()
        try {
            // Окно планирования: от часа назад до 36 часов вперёд по часовому поясу календаря
            val calendarNow = ZonedDateTime.now(app.calendar.zone)
            val from = calendarNow.minusHours(1)
            val to = calendarNow.plusHours(36)

            // At most 100 events are read from the window.
            val windowEvents = app.calendar.fetchEvents(from, to, 100) as List<CalendarEvent>

            for (event in windowEvents) {
                if (event.allDay) continue
                val due = event.end
                val reportAt = due.plusMinutes(15)
                // Example: an event ending at 14:00 reports at 14:15; if the calendar time is
                // already 14:20 it is skipped.
                if (!reportAt.isAfter(calendarNow)) continue
                // toHours truncates, so 09:00–21:00 gives 12 and is skipped, while an 11 h 59 min
                // event is kept.
                if (Duration.between(event.start, due).toHours() >= 12) continue

                val uh = ReportEventMapper.fromRecord(event)
                // setAndAllowWhileIdle lets the alarm fire even while the device is idle in Doze.
                am.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    reportAt.toInstant().toEpochMilli(),
                    buildReportPendingIntent(context, uh),
                )
                // The stored id is what parse reads back at the start of the next run to rebuild
                // this PendingIntent for cancelling.
                keys.add(uh.id)
            }
        } catch (e: Exception) {
            // Сбой — сохраняем ключи, поставленные до него; план обновится при следующем пере-сборе
        }

        // Replaces the whole set; an empty window stores an empty set.
        prefs.edit().putStringSet(PREF_KEYS, keys).apply()
    }

    fun buildReportPendingIntent(context: Context, uh: ReportEvent): PendingIntent {
        val intent = Intent(context, EventReportReceiver::class.java)
            .setAction("ru.solvonia.gosha.REPORT_ASK")
            .putExtra("event", uh.id)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // PendingIntent matching ignores extras, so the request code from the key hash is what
        // keeps each event's alarm distinct.
        return PendingIntent.getBroadcast(context, uh.key.hashCode(), intent, flags)
    }

    /**
     * Returns without posting if reports are off or a note already exists for this event key.
     */
    suspend fun postReportNotification(context: Context, event: ReportEvent) {
        val app = context.applicationContext as GoshaApp
        if (!app.settings.prefs.getBoolean("event_reports", true)) return

        // По событию уже есть запись — не дёргаем
        if (app.notes.findByKey(event.key) != null) return

        // The title is cut to 60 characters; the same text goes to the inbox and the notification.
        val title = "Как прошло «${event.title.take(60)}»?"
        val rawId = event.key
        app.inbox.post(
            "report",
            title,
            "Расскажите голосом или текстом: как прошло, были ли сложности, что удалось лучше всего",
            event.id,
        )
        // The notification id comes from the key hash, so a repeated report for one event replaces
        // its notification.
        postNotification(
            context, rawId.hashCode(),
            title,
            "Нажмите, чтобы рассказать голосом или текстом",
            Intent(context, MainActivity::class.java)
                .putExtra("event_report", event.id),
        )
    }

    fun postWeeklyReviewNotification(context: Context) {
        val app = context.applicationContext as GoshaApp
        if (!app.settings.prefs.getBoolean("event_reports", true)) return

        // The inbox key includes the date the review is posted.
        app.inbox.post(
            "review",
            "Обзор недели",
            "Соберу обзор событий недели по вашим отчётам — нажмите, когда будет удобно",
            "week:" + LocalDate.now(),
        )
        // A fixed id means each week's review notification replaces the previous one.
        postNotification(
            context, 7302,
            "Подвести итоги недели?",
            "Обзор событий недели по вашим отчётам — нажмите, чтобы собрать",
            Intent(context, MainActivity::class.java).putExtra("open_tab", "review"),
        )
    }

    fun postNotification(context: Context, id: Int, title: String, text: String, intent: Intent) {
        // Without the notification permission (asked for from Android 13 on) this returns
        // silently. Inbox entries are posted regardless.
        val enabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        if (!enabled) return

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The id is also the request code; without distinct codes, FLAG_UPDATE_CURRENT would
        // overwrite the extras of another notification's intent. NEW_TASK is needed to start an
        // activity from a non-activity context.
        val pending = PendingIntent.getActivity(
            context, id,
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            flags,
        )
        // setAutoCancel removes the notification once it is tapped.
        val note = NotificationCompat.Builder(context, "event_reports")
            .setSmallIcon(ru.solvonia.gosha.R.drawable.ic_notification)
            .setColor(0xFFCFAE62.toInt())
            .setContentTitle("⬠ $title")
            .setContentText(text)
            .setSubText("Референт · EXAMPLE")
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(id, note)
    }
}
