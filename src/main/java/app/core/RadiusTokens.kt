// Material3's button size tokens under the name ComponentDefaults reads them by: defaultRadius is ButtonDefaults.IconSize in dp.
package app.core

import androidx.compose.material3.ButtonDefaults

object RadiusTokens {
    /**
     * A Dp's value is its float number of dp, read once when the object is first used.
     */
    @JvmField
    val defaultRadius: Float = ButtonDefaults.IconSize.value
}
