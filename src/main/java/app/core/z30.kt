// kotlinx's CoroutineScope as the lowered code types it (rememberCoroutineScope's scope, wrapped); CoroutineScope2 is the click actions' name for it.
package app.core

class z30(real: kotlinx.coroutines.CoroutineScope) : CoroutineScope2, kotlinx.coroutines.CoroutineScope by real
