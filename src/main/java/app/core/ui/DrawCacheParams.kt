// Compose's empty BuildDrawCacheParams (ui's private EmptyBuildDrawCacheParams, by reflection), which CacheDrawScope's copy starts from.
package app.core.ui

import androidx.compose.ui.draw.BuildDrawCacheParams
import app.core.PrivateFields

object DrawCacheParams {
    @JvmField
    val EMPTY: BuildDrawCacheParams = PrivateFields.get<BuildDrawCacheParams>(Class.forName("androidx.compose.ui.draw.EmptyBuildDrawCacheParams"), "INSTANCE")
}
