// The parts ActionDispatcher's logo drawing (its default mode, a pentagon on a 120-unit grid) and its resources lambda (mode 8) use: Dp.toFloat is a packed Size's width; Brush the Stroke style (StrokeStyle); PathFactory.create a path builder (PathBuilder, whose path is itself); Paints its colours (the first commit holds none: the app's accent, text and background colours stand in); Scopes.require reads a local from a CompositionLocalMap, Keys.resourcesKey/contextKey are LocalConfiguration and LocalContext.
package app.core

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

object Dp {
    @JvmStatic
    fun toFloat(size: Long): Float = unpackSize(size).width
}

/**
 * Passes all five stroke parameters straight to StrokeStyle and adds nothing.
 */
class Brush(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : StrokeStyle(width, miter, cap, join, mask)

object PathFactory {
    @JvmStatic
    fun create() = PathBuilder(0.toByte())
}

object Paints {
    /**
     * Each colour is read from ColorTokens once, when Paints is first used, and kept from then on.
     */
    @JvmField val FILL = ColorTokens.accent
    @JvmField val STROKE = ColorTokens.textPrimary
    @JvmField val DOT = ColorTokens.background
}

object Scopes {
    @JvmStatic
    fun <T> require(locals: CompositionLocalMap, key: CompositionLocal<T>): T = locals[key]
}

object Keys {
    /**
     * Holds the locals themselves, not their values; read them through Scopes.require.
     */
    @JvmField val resourcesKey = LocalConfiguration
    @JvmField val contextKey = LocalContext
}
