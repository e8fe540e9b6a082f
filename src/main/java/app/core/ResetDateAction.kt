// The quota card's "Сбросить дату" (LicenseScreen's default kind): the custom reset date is dropped, so the quota counts
// again from the day the key was saved (quota_start); the field shows that day a year on.
package app.core

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.solvonia.gosha.GoshaApp

class ResetDateAction(private val app: GoshaApp, private val dateInput: MutableState<Any?>, @Suppress("unused") private val kind: Byte) : ClickAction {
    override fun run(): Any {
        val prefs = app.tokens.prefs
        // apply changes the in-memory preferences at once, so the buildState call below runs after
        // quota_reset is gone from them, though the disk write may lag.
        prefs.edit().remove("quota_reset").apply()
        // quota_start must be in ISO year-month-day form or LocalDate.parse throws, and without a
        // stored value today counts as the start.
        val start = prefs.getString("quota_start", null)?.let { LocalDate.parse(it) } ?: LocalDate.now()
        dateInput.value = start.plusYears(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        // A newly built state is assigned, so observers of stateFlow receive it.
        app.tokens.stateFlow.value = app.tokens.buildState()
        return Unit
    }
}
