// Compose's ImageVector.Builder as the lowered material-icons code uses it: the constructor with
// Kotlin's defaults mask (32 tint colour, 64 tint blend mode) and a static addPath(builder, nodes,
// fill).
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Width and height become dp; the viewport sizes stay plain floats in path units.
 */
open class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    /**
     * 96 is 32 plus 64: when both tint bits are set, the builder's own defaults apply, e.g. mask
     * 96 takes this branch.
     */
    private val real = if (mask and 96 == 96) {
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    } else {
        // Any other mask passes a tint: Unspecified when bit 32 is set, else the packed tintColor,
        // e.g. mask 64 uses tintColor.
        ImageVector.Builder(
            name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
            if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
            autoMirror = autoMirror,
        )
    }

    /**
     * Compose's builder can be built only once, so call build a single time, after every path is
     * added.
     */
    fun build(): app.core.ImageVector = app.core.ImageVector(real.build())

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fill: SolidBrush?) {
            // Reached from the companion because real is private; a null fill adds the path with
            // no fill brush.
            builder.real.addPath(nodes, fill = fill?.real)
        }
    }
}
