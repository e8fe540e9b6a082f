// kotlinx's CoroutineScope as the lowered code types it (rememberCoroutineScope's scope, wrapped); CoroutineScope2 is the click actions' name for it,
// RevokeTarget the revoke-consent click's.
package app.core

class z30(real: kotlinx.coroutines.CoroutineScope) : RevokeTarget, TaskScope, kotlinx.coroutines.CoroutineScope by real
