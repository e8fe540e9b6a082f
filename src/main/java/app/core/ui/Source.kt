// Compose's BuildDrawCacheParams (the draw cache's size, density and layout direction) as CacheDrawScope's copy reads them: metrics is its density; EMPTY is the real empty parameters (ui's private EmptyBuildDrawCacheParams, by reflection). app.core.Source (an okio-like source) has the same simple name, so CacheDrawScope's copy imports this one.
package app.core.ui

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.unit.Density
import app.core.PrivateFields

interface Source : BuildDrawCacheParams {
    val metrics: Density get() = density
}

class DrawCacheParams(real: BuildDrawCacheParams) : Source, BuildDrawCacheParams by real {
    companion object {
        @JvmField
        val EMPTY = DrawCacheParams(PrivateFields.get<BuildDrawCacheParams>(Class.forName("androidx.compose.ui.draw.EmptyBuildDrawCacheParams"), "INSTANCE"))
    }
}
