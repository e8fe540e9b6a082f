// The GigaChat key field's label slot ("Authorization Key"), under the name the lowered code reads it from.
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object SpringFactory {
    @JvmField
    val inputLabel: Any = { composer: Composer, _: Int -> composer.emit { Text("Authorization Key") } }
}
