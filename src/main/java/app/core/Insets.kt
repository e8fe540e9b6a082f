// Compose's RoundedCornerShape with four corners (top start, top end, bottom end, bottom start, in dp).
package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Insets {
    /**
     * Each Int becomes dp, e.g. of(16, 16, 0, 0) rounds only the two top corners by 16 dp.
     */
    @JvmStatic
    fun of(topStart: Int, topEnd: Int, bottomEnd: Int, bottomStart: Int) =
        RoundedShape(RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp))
}
