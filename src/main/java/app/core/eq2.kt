// Compose's drawing Stroke: StrokeStyle(width, miter, cap, join, mask) is its constructor with defaults (mask bits 2, 4, 8: miter, cap, join), real the Stroke; eq2 is its short name.
package app.core

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

open class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    @JvmField
    val real = Stroke(
        width,
        if ((mask and 2) != 0) Stroke.DefaultMiter else miter,
        if ((mask and 4) != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        if ((mask and 8) != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
    )
}

/**
 * eq2 only renames StrokeStyle; both build the same Stroke from the same arguments.
 */
class eq2(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : StrokeStyle(width, miter, cap, join, mask)
