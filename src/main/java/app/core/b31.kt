// Compose's materializeModifier (G0), kotlinx's launch (D0) and withContext (S0) under their short names.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext

object b31 {
    @JvmStatic
    fun G0(composer: Composer, modifier: Modifier): yk1 = AppComposables.materialize(composer, modifier)

    @JvmStatic
    fun D0(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        AppComposables.launch(scope, context, block, defaults)

    @JvmStatic
    suspend fun S0(context: CoroutineContext, block: Any): Any? = runSuspending(context, block)
}
