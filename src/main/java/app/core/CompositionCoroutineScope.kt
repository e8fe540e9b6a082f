// kotlinx's CoroutineScope as the lowered code types it (rememberCoroutineScope's scope, wrapped); RevokeTarget is
// the revoke-consent click's name for it, TaskScope the about card's. Remembered, it is cancelled when it leaves the composition
// (Compose's CompositionScopedCoroutineScopeCanceller).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver

/**
 * Both delegates are built over the same real scope, so the jobs launched through this object are
 * the ones its canceller stops, and each instance gets its own canceller.
 */
class CompositionCoroutineScope(real: kotlinx.coroutines.CoroutineScope) : RevokeTarget, TaskScope, kotlinx.coroutines.CoroutineScope by real,
    RememberObserver by CompositionScopedCoroutineScopeCanceller(real)
