// Compose's DrawScope as the mascot draws on it (DrawSurface; DrawContextWrapper/DrawTransformWrapper its DrawContext and DrawTransform, minDimension Size.minDimension): colours, points and sizes packed in longs; the defaults masks leave the rest to Compose (circle: 16 = Fill).
package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.vector.toPath

/**
 * The long's bits become the Color's packed value unchanged, so callers pass a Color's own value
 * bits; an ARGB int widened to a long would decode as a different colour.
 */
private fun packedColor(packed: Long) = Color(packed.toULong())

/**
 * Fill wins when the 16 bit of defaults is set or no style is given: defaults 16 with a stroke
 * still fills, while defaults 0 with a stroke draws the stroke.
 */
private fun drawStyle(style: StrokeStyle?, defaults: Int): DrawStyle = if (defaults and 16 != 0 || style == null) Fill else style.real

/**
 * Indexed by the cap number, 0 Butt, 1 Round, 2 Square; any other index throws
 * IndexOutOfBoundsException.
 */
private val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)

/**
 * Every position and size arrives as a packed long and is unpacked with unpackOffset or unpackSize
 * just before the draw call.
 */
open class DrawSurface(@JvmField val real: DrawScope) {
    /** drawArc outlined (useCenter false). */
    fun arc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeStyle) =
        real.drawArc(packedColor(color), startAngle, sweepAngle, false, unpackOffset(topLeft), unpackSize(size), style = style.real)

    fun size(): Long = real.size.packed()

    fun drawContext() = DrawContextWrapper(real.drawContext)

    /** An oval filled with the colour (the mascot's shadow). */
    fun oval(color: Long, topLeft: Long, size: Long) = real.drawOval(packedColor(color), unpackOffset(topLeft), unpackSize(size))

    /** An oval drawn with the brush (the mascot's feet). */
    fun oval(brush: Brush, topLeft: Long, size: Long, style: StrokeStyle) =
        real.drawOval(brush, unpackOffset(topLeft), unpackSize(size), style = style.real)

    /** The built path drawn in the colour with the style (the logo's outline). */
    fun path(path: PathBuilder, color: Long, style: StrokeStyle) = real.drawPath(path.nodes.toPath(), packedColor(color), style = style.real)

    // The statics take the surface as their first argument; minDimension returns the smaller side,
    // so a 300 by 200 size gives 200.
    companion object {
        // circle and circleWithBrush share drawStyle, so a null style or the 16 bit in defaults
        // gives a filled circle.
        @JvmStatic
        fun circle(scope: DrawSurface, color: Long, radius: Float, center: Long, style: StrokeStyle?, defaults: Int) =
            scope.real.drawCircle(packedColor(color), radius, unpackOffset(center), style = drawStyle(style, defaults))

        @JvmStatic
        fun circleWithBrush(scope: DrawSurface, brush: Brush, radius: Float, center: Long, style: StrokeStyle?, defaults: Int) =
            scope.real.drawCircle(brush, radius, unpackOffset(center), style = drawStyle(style, defaults))

        // cap must be 0, 1 or 2 to index caps; lineWithBrush below takes its cap as a float and
        // toInt truncates toward zero, so 1.9f picks Round and -0.5f picks Butt.
        @JvmStatic
        fun line(scope: DrawSurface, color: Long, start: Long, end: Long, width: Float, cap: Int, defaults: Int) =
            scope.real.drawLine(packedColor(color), unpackOffset(start), unpackOffset(end), width, caps[cap])

        /** The cap comes as a float (0: Butt). */
        @JvmStatic
        fun lineWithBrush(scope: DrawSurface, brush: Brush, start: Long, end: Long, width: Float, cap: Float, defaults: Int) =
            scope.real.drawLine(brush, unpackOffset(start), unpackOffset(end), width, caps[cap.toInt()])

        /** Size.minDimension of a packed size. */
        @JvmStatic
        fun minDimension(size: Long): Float = unpackSize(size).minDimension
    }
}

/** DrawContext: its size, canvas and transform. */
class DrawContextWrapper(private val real: DrawContext) {
    /**
     * Wrapped once, together with the context wrapper, so it keeps the transform object the
     * context had at that moment.
     */
    @JvmField
    val transform = DrawTransformWrapper(real.transform)

    fun size(): Long = real.size.packed()

    fun setSize(size: Long) {
        // Writes through to the real context, so later size() calls here and on the surface report
        // the new size.
        real.size = unpackSize(size)
    }

    fun canvas() = Saver(real.canvas)

    class Saver(private val canvas: Canvas) {
        // save and restore must pair on the same canvas: each save needs a later restore, or later
        // drawing inherits whatever was changed since the save.
        fun save() = canvas.save()

        fun restore() = canvas.restore()
    }
}

/** DrawTransform: translate, rotate about a pivot. */
class DrawTransformWrapper(private val real: DrawTransform) {
    fun translate(left: Float, top: Float) = real.translate(left, top)

    /**
     * Positive degrees turn clockwise about the unpacked pivot.
     */
    fun rotate(degrees: Float, pivot: Long) = real.rotate(degrees, unpackOffset(pivot))
}
