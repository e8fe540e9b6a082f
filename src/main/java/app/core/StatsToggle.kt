// The "Анонимная статистика" switch: stores stats_enabled (LicenseRepository sends the counters with ping only when it is on) and shows it.
package app.core

import androidx.compose.runtime.MutableState
import ru.solvonia.gosha.GoshaApp

class StatsToggle(private val app: GoshaApp, private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : ValueCallback {
    override fun accept(value: Any?): Any {
        // value must be a Boolean or the cast throws; apply stores it in memory at once and on
        // disk in the background.
        app.settings.prefs.edit().putBoolean("stats_enabled", value as Boolean).apply()
        // Set after the write, so the switch shows the saved value.
        state.value = value
        return Unit
    }
}
