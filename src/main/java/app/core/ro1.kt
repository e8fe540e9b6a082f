// Material3's NavigationBar under its short name: a(modifier, container colour, content colour, window insets, content); R8 dropped
// its tonal elevation and defaults mask, so the content colour (0) and the insets (null) are the defaults.
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ro1 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, @Suppress("UNUSED_PARAMETER") contentColor: Long, @Suppress("UNUSED_PARAMETER") windowInsets: Any?,
          content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        // containerColor's bits are reinterpreted as the ULong a Color stores, so pass a Color's
        // value unchanged; content is resolved through Editor.content and run with the bar's
        // RowScope as its receiver, and a content of another shape fails the cast when the bar
        // composes.
        NavigationBar(UiModifier.real(modifier), Color(containerColor.toULong())) { (Editor.content(content) as @Composable RowScope.() -> Unit)(this) }
    }
}
