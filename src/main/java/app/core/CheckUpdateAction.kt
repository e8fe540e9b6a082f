// "Проверить обновления": asks the cloud server (LicenseRepository.fetchUpdateState) and puts its answer (UpdateStatus) into latestUpdate, which opens the dialog.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

class CheckUpdateAction(
    private val scope: CoroutineScope, private val checking: MutableState<Any?>, private val app: GoshaApp,
    private val latestUpdate: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : ClickAction {
    override fun run(): Any {
        // A click while a check is running returns at once, so there is at most one request per
        // checking state.
        if (checking.value == true) return Unit
        checking.value = true
        scope.launch {
            try {
                latestUpdate.value = app.cloud.fetchUpdateState()
            } finally {
                checking.value = false
            }
        }
        return Unit
    }
}
