// Compose's materializeModifier (G0), Material3's BadgedBox (D), kotlinx's launch (D0) and withContext (S0) under their short names; also
// Canvas (G), triStateToggleable (P0) and the accessibility delegate's enabled check (o0).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Indication
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.Modifier
import kotlin.coroutines.CoroutineContext

object b31 {
    @JvmStatic
    fun G0(composer: Composer, modifier: Modifier): ComposeModifier = AppComposables.materialize(composer, modifier)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun D(badge: Any, modifier: Modifier?, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        // badge and content are cast unchecked to BoxScope composables, so each must already take
        // a BoxScope receiver; the order follows BadgedBox's badge, modifier, content.
        BadgedBox(Editor.content(badge) as @Composable BoxScope.() -> Unit, UiModifier.real(modifier), Editor.content(content) as @Composable BoxScope.() -> Unit)
    }

    @JvmStatic
    fun D0(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, defaults: Int) =
        AppComposables.launch(scope, context, block, defaults)

    @JvmStatic
    suspend fun S0(context: CoroutineContext, block: Any): Any? = runSuspending(context, block)

    @JvmStatic
    fun G(modifier: Modifier, onDraw: Lambda1, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { Canvas(modifier) { onDraw.g(this as DrawScope) } }

    @JvmStatic
    fun P0(state: ToggleableState, indication: Indication?, enabled: Boolean, role: Role, onClick: Lambda0): ComposeModifier =
        UiModifier.wrap(Modifier.triStateToggleable(state, null, indication, enabled, role) { onClick.invoke() })

    /** The accessibility delegate's check that a node is enabled (private in compose-ui), on hh2's semantics node. */
    @JvmStatic
    fun o0(node: hh2): Boolean {
        // The check is private in compose-ui, so it is looked up by reflection on every call; the
        // class and method names must match compose-ui exactly, or forName or getDeclaredMethod
        // throws.
        val enabled = Class.forName("androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt")
            .getDeclaredMethod("enabled", SemanticsNode::class.java)
        // Needed because the function is private; without it invoke throws IllegalAccessException.
        enabled.isAccessible = true
        // A static function, so the receiver is null; node.d is the single argument, must be a
        // SemanticsNode for invoke to accept it, and the boxed result is unboxed.
        return enabled.invoke(null, node.d) as Boolean
    }
}
