// Compose's NodeCoordinator as its layer lambdas' copy (DispatchRunnable) and the PointerInputSource copy (LocalNodeVisitor, headNode) read it: drawBlock is its layer block, layerScope the shared graphics-layer scope, wrappedBy the coordinator that wraps it, updateLayer what its updateLayerParameters lambda runs; the private members by PrivateFields.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.node.NodeCoordinator

/**
 * Every field is read once at construction, so a layer block set on the coordinator later is not
 * seen until a new instance is built.
 */
class Measurable(@JvmField val real: NodeCoordinator) {
    /**
     * Null when the coordinator has no layer block; otherwise the private lambda is wrapped as a
     * DrawBlock.
     */
    @JvmField
    val drawBlock: DrawBlock? = PrivateFields.get<((GraphicsLayerScope) -> Unit)?>(real, "layerBlock")?.let(::DrawBlock)

    /**
     * Looked up on the class rather than on real, so every instance holds the same scope object.
     */
    @JvmField
    val layerScope: ReusableGraphicsLayerScope = PrivateFields.get(NodeCoordinator::class.java, "graphicsLayerScope")

    /**
     * Built eagerly and recursively, so constructing one instance wraps every outer coordinator
     * until wrappedBy is null.
     */
    @JvmField
    val wrappedBy: Measurable? = real.wrappedBy?.let(::Measurable)

    fun updateLayer(block: DrawBlock, scope: ReusableGraphicsLayerScope) {
        block.block(scope)
        // Runs after the block has written the scope's properties, so the outline reflects the
        // shape the block just set.
        scope.updateOutline()
    }

    fun invalidateLayer() = real.invalidateLayer()

    fun headNode(includeTail: Boolean): Modifier.Node? = PrivateFields.call(real, "headNode", includeTail)
}

/** A coordinator's layer block. */
class DrawBlock(@JvmField val block: (GraphicsLayerScope) -> Unit)
