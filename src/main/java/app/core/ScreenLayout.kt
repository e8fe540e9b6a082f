// Material3 AlertDialog as the lowered code calls it: the icon and tonalElevation arguments are
// left out, the defaults mask indexes all fourteen parameters (4 modifier, 8 dismissButton,
// 32 title, 64 text, 128 shape, 256 containerColor, 512/1024/2048 icon/title/text content
// colours, 8192 properties). Dialogs is another name for it.
package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

open class ScreenLayout {
    companion object {
        @JvmStatic
        fun render(
            onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
            shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
            properties: DialogProperties?, composer: Composer, changed: Int, defaults: Int,
        ) {
            // A clear bit means the caller passed that argument; a set bit means take the default.
            // For example defaults = 36 sets bits 2 and 5, so the modifier becomes a plain
            // Modifier and the title slot is null, while text and the rest stay as passed.
            fun given(bit: Int) = defaults and (1 shl bit) == 0
            // A given colour's Long is read as the raw bits of a Color; a defaulted one gives null
            // so the AlertDialogDefaults value below takes its place.
            fun color(bit: Int, value: Long) = if (given(bit)) Color(value.toULong()) else null
            composer.emit {
                // confirmButton must yield a slot, and shape and properties must be non-null
                // whenever their bits mark them given, or the !! throws; the icon slot is always
                // null.
                AlertDialog(
                    onDismissRequest, slot(confirmButton)!!, if (given(2)) UiModifier.real(modifier) else Modifier,
                    if (given(3)) slot(dismissButton) else null, null, if (given(5)) slot(title) else null,
                    if (given(6)) slot(text) else null, if (given(7)) shape!! else AlertDialogDefaults.shape,
                    color(8, containerColor) ?: AlertDialogDefaults.containerColor,
                    color(9, iconContentColor) ?: AlertDialogDefaults.iconContentColor,
                    color(10, titleContentColor) ?: AlertDialogDefaults.titleContentColor,
                    color(11, textContentColor) ?: AlertDialogDefaults.textContentColor,
                    properties = if (given(13)) properties!! else DialogProperties(),
                )
            }
        }
    }
}
