// The alarms ReportScheduler sets: REPORTS_PLAN re-plans the reports, REPORT_WEEKLY posts the weekly review, REPORT_ASK asks about the event in extra "event".
package ru.solvonia.gosha.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.ReportEventMapper
import app.core.ReportScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                when (intent.action) {
                    "ru.solvonia.gosha.REPORTS_PLAN" -> ReportScheduler.rescheduleReports(context)
                    "ru.solvonia.gosha.REPORT_WEEKLY" -> ReportScheduler.postWeeklyReviewNotification(context)
                    "ru.solvonia.gosha.REPORT_ASK" -> intent.getStringExtra("event")?.let(ReportEventMapper::parse)
                        ?.let { ReportScheduler.postReportNotification(context, it) }
                }
            } finally {
                pending.finish()
            }
        }
    }
}
