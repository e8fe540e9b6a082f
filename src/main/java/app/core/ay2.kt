// Material3's Surface(modifier, content) under its short name.
package app.core

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ay2 {
    /**
     * b hands the composer a block that calls Surface; the changed mask is ignored, and the !!
     * throws if slot gives null for the content.
     */
    @JvmStatic
    fun b(modifier: Modifier?, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { Surface(UiModifier.real(modifier), content = slot(content)!!) }
}
