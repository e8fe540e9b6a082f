// Compose's shapes under the files' names: RoundedCornerShape(dp) and CircleShape.
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    /**
     * One shared instance, exposed to Java callers as a plain static field.
     */
    @JvmField
    val circle = RoundedShape(CircleShape)

    /**
     * Builds a new wrapper on every call; radius is read as dp, so 8f gives corners of 8.dp.
     */
    @JvmStatic
    fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
}
