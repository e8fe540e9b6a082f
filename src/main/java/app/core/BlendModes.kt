// Compose's BlendMode as BlendModeColorFilter's copy (ColorBlendFilter) reads it: BlendModes.describe is BlendMode.toString, AndroidBlendModes.toPlatform is toAndroidBlendMode; UnsignedLongs.same is the equality of two packed ULong values (a colour, a size).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.toAndroidBlendMode

object BlendModes {
    /**
     * The Int is BlendMode's underlying value, wrapped again so that Compose's name, such as
     * "SrcOver", comes out.
     */
    @JvmStatic
    fun describe(blendMode: Int): String = BlendMode(blendMode).toString()
}

object AndroidBlendModes {
    /**
     * Needs API 29, where android.graphics.BlendMode exists.
     */
    @JvmStatic
    fun toPlatform(blendMode: Int): android.graphics.BlendMode = BlendMode(blendMode).toAndroidBlendMode()
}

object UnsignedLongs {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first.toULong() == second.toULong()
}
