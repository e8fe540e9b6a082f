// The work AppStateAction 8 starts on the default dispatcher when the events are opened (kind 2). No caller in the tree
// builds mode 8 and its body is not in the first commit, so it only completes (the sync itself is GoshaApp.startSync).
package app.core

import kotlinx.coroutines.CoroutineScope
import ru.solvonia.gosha.GoshaApp
import kotlin.coroutines.Continuation

class EventsSync(@Suppress("unused") private val app: GoshaApp, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Byte) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Returns Unit straight away instead of the suspension marker, so whoever starts it sees the
     * work finished on the first call and never resumes it.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
