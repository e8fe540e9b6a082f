// The invite screen's "Продолжить" (LicenseScreen 0): the code is sent to the cloud (LicenseRepository.activate); its refusal
// shows under the field, an accepted code runs onActivated. LicenseScreen 3's collect button is its other constructor.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import ru.solvonia.gosha.GoshaApp

/**
 * Holds one no-argument block and runs it on each click. The primary constructor is private, so
 * the block always comes from one of the two public constructors.
 */
class LaunchAction private constructor(private val run: () -> Unit) : ClickAction {
    @Suppress("UNCHECKED_CAST")
    constructor(scope: TaskScope, onActivated: ClickAction, checking: StateCell, code: StateCell, error: StateCell, app: GoshaApp) : this({
        scope.launch {
            (checking as MutableState<Any?>).value = true
            // checking is set true before the request, and the finally block resets it whether
            // activate returns or throws, so the busy flag is never left on; an exception then
            // leaves the coroutine with error untouched.
            val refusal = try {
                app.cloud.activate(code.value as String)
            } finally {
                checking.value = false
            }
            // A null refusal means the code was accepted, so onActivated runs after checking is
            // already false; any other refusal is stored in error as it came back.
            if (refusal == null) onActivated.run() else (error as MutableState<Any?>).value = refusal
        }
    })

    /** LicenseScreen 3's "Собрать": no screen in the tree builds that kind and its body is not in the first commit. */
    @Suppress("UNUSED_PARAMETER")
    constructor(app: GoshaApp, scope: TaskScope, collected: StateCell, collecting: StateCell, collectError: StateCell, collectProgress: StateCell) : this({})

    override fun run(): Any {
        run.invoke()
        return Unit
    }
}
