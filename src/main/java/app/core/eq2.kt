// Compose's drawing Stroke under its short name; eq2(width, miter, cap, join, mask) is its constructor with defaults (mask bits 2, 4, 8: miter, cap, join).
package app.core

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

typealias eq2 = Stroke

fun eq2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
    width,
    if ((mask and 2) != 0) Stroke.DefaultMiter else miter,
    if ((mask and 4) != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    if ((mask and 8) != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
)
