// The consent page's parts under their short name: h a titled consent section (the app's own), b Material3 Checkbox (Checks.checkbox), y the footer panel's shape (PanelShape).
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ey0 {
    /**
     * y is the PanelShape object itself, exposed as a static field so callers read it without
     * going through the ey0 instance.
     */
    @JvmField
    val y: Shape = PanelShape

    /**
     * h ignores changed and emits a 6 dp vertically padded column in which the title, in the
     * accent colour on titleSmall, sits above the body, in the secondary text colour on bodySmall.
     */
    @JvmStatic
    fun h(title: String, body: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = composer.emit {
        Column(Modifier.padding(vertical = 6.dp)) {
            Text(title, color = AppColors.Accent, style = MaterialTheme.typography.titleSmall)
            Text(body, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * b passes its eight arguments to Checks.checkbox unchanged and in order, so the defaults mask
     * and changed bits keep the meaning the callee gives them.
     */
    @JvmStatic
    fun b(checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, colors: Any?,
          composer: Composer, changed: Int, defaults: Int) =
        Checks.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults)
}
