// Compose's effects and activity-result launcher under their short names: F rememberLauncherForActivityResult (as PermissionCallback), b CompositionLocalProvider, g DisposableEffect, k LaunchedEffect, l SideEffect, r rememberCoroutineScope's scope (as CompositionCoroutineScope, which the lowered code remembers itself); d Dialog, D onSizeChanged, y viewModelScope.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
object aj1 {
    @JvmStatic
    fun F(contract: ActivityResultContract<*, *>, onResult: Lambda1, composer: Composer): PermissionCallback = composer.value {
        // The contract's type arguments are cast away so one launcher type serves every contract;
        // each result is handed to onResult.g, and the remembered launcher is wrapped in a
        // PermissionCallback.
        val launcher = rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { onResult.g(it) }
        PermissionCallback(launcher)
    }

    @JvmStatic
    fun b(value: ProvidedValue<*>, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { CompositionLocalProvider(value, content = slot(content)!!) }

    @JvmStatic
    fun g(key: Any?, effect: Lambda1, composer: Composer) =
        composer.emit { DisposableEffect(key) { effect.g(this) as DisposableEffectResult } }

    @JvmStatic
    fun k(key: Any?, block: Lambda2, composer: Composer) = Effects.launchedEffect(key, block, composer)

    @JvmStatic
    fun l(effect: Lambda0, composer: Composer) = composer.emit { SideEffect { effect.invoke() } }

    @JvmStatic
    fun r(composer: Composer): CompositionCoroutineScope = CompositionCoroutineScope(createCompositionCoroutineScope(EmptyCoroutineContext, composer))

    @JvmStatic
    fun d(onDismissRequest: Lambda0, properties: fa0, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { Dialog({ onDismissRequest.invoke() }, properties.real, slot(content)!!) }

    @JvmStatic
    fun D(modifier: Modifier?, onSizeChanged: Lambda1): ComposeModifier = UiModifier.wrap(UiModifier.real(modifier).onSizeChanged { onSizeChanged.g(it) })

    @JvmStatic
    fun y(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
