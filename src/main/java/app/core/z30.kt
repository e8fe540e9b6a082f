// kotlinx's CoroutineScope as the lowered code types it (rememberCoroutineScope's scope, wrapped, cancelled when its slot is forgotten);
// CoroutineScope2 is the click actions' name for it, RevokeTarget the revoke-consent click's, TaskScope the screens'.
package app.core

class z30(real: kotlinx.coroutines.CoroutineScope) : RevokeTarget, TaskScope, kotlinx.coroutines.CoroutineScope by real,
    androidx.compose.runtime.RememberObserver by real as androidx.compose.runtime.RememberObserver
