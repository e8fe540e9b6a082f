// Compose's GraphicsLayerScope as EnterExitTransition's layer-block copy (ShaderAnimationFunction) sets it: setTransformOrigin takes the packed origin.
package app.core.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

class LayerScope(real: GraphicsLayerScope) : GraphicsLayerScope by real {
    fun setTransformOrigin(origin: Long) {
        transformOrigin = TransformOrigin(unpackFloat1(origin), unpackFloat2(origin))
    }
}
