// Compose's materializeModifier (G0), Material3's BadgedBox (D), kotlinx's launch (D0) and withContext (S0) under their short names.
package app.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext

object b31 {
    @JvmStatic
    fun G0(composer: Composer, modifier: Modifier): yk1 = AppComposables.materialize(composer, modifier)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun D(badge: Any, modifier: Modifier?, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        BadgedBox(Editor.content(badge) as @Composable BoxScope.() -> Unit, UiModifier.real(modifier), Editor.content(content) as @Composable BoxScope.() -> Unit)
    }

    @JvmStatic
    fun D0(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        AppComposables.launch(scope, context, block, defaults)

    @JvmStatic
    suspend fun S0(context: CoroutineContext, block: Any): Any? = runSuspending(context, block)
}
