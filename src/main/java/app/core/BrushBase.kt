// Compose's ShaderBrush as its copy (BrushPainter) extends it: the real brush calls the copy's createShader with the packed size; PaintWrapper is the Compose Paint its applyBrush writes (paint the framework paint, shader the one set when it was wrapped), PaintColors.colorOf reads a framework paint's colour as Compose's packed Color.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Subclasses build their shader from Compose's packed Size bits instead of a Size object.
 */
abstract class BrushBase : ShaderBrush() {
    abstract fun createShader(size: Long): Shader

    /**
     * Receives the alpha, the packed size and a PaintWrapper, and applies the brush through the
     * wrapper's setters.
     */
    abstract fun applyBrush(alpha: Float, size: Long, paintWrapper: PaintWrapper)

    /**
     * Hands the Size's raw packed value to the Long overload, so width and height arrive still
     * packed.
     */
    override fun createShader(size: Size): Shader = createShader(size.packedValue)
}

class PaintWrapper(@JvmField val real: Paint) {
    @JvmField
    val paint: Any = real.asFrameworkPaint()

    @JvmField
    val shader: Any? = real.shader

    fun setColor(color: Long) {
        // The Long is read as Compose's packed Color bits, not as an ARGB int.
        real.color = Color(color.toULong())
    }

    fun setShader(shader: Shader?) {
        real.shader = shader
    }

    fun setAlpha(alpha: Float) {
        real.alpha = alpha
    }
}

object PaintColors {
    /**
     * Turns the framework ARGB int into Compose's packed value, keeping all 64 bits in the Long.
     */
    fun colorOf(paint: android.graphics.Paint): Long = Color(paint.color).value.toLong()
}
