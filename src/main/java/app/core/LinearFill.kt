// Compose's gradient brushes as the mascot makes them (colours as ColorValue boxes, points packed): LinearFill is Brush.linearGradient, RadialFill Brush.radialGradient.
package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Unboxes each element to its real colour; an element that is not a ColorValue throws
 * ClassCastException.
 */
private fun realColors(boxes: List<*>) = boxes.map { (it as ColorValue).real }

open class LinearFill(colors: List<*>, start: Long, end: Long) : ShaderBrush() {
    /**
     * Built once per instance. Both points are unpacked from their long form, and the cast expects
     * linearGradient to give a ShaderBrush.
     */
    private val real = Brush.linearGradient(realColors(colors), unpackOffset(start), unpackOffset(end)) as ShaderBrush

    override fun createShader(size: Size) = real.createShader(size)
}

class RadialFill(colors: List<*>, stops: List<Float>?, center: Long, radius: Float) : ShaderBrush() {
    /**
     * Without stops the colours spread evenly. With stops, each stop pairs with the colour at the
     * same index, and zip drops the surplus of the longer list, so 3 stops with 2 colours keep 2
     * pairs.
     */
    private val real = (if (stops == null) Brush.radialGradient(realColors(colors), unpackOffset(center), radius)
        else Brush.radialGradient(*stops.zip(realColors(colors)).toTypedArray(), center = unpackOffset(center), radius = radius)) as ShaderBrush

    /**
     * Each size request goes to the gradient built at construction.
     */
    override fun createShader(size: Size) = real.createShader(size)
}
