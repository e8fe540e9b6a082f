// Compose's DrawModifierNode as the copy of an unidentified progress node (ProgressNode) implements it: draw gets the ContentDrawScope as its DrawScope; isTransparent and needsRemeasure are declared from their use.
package app.core.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

interface DrawNode : DrawModifierNode {
    fun draw(scope: DrawScope)

    fun isTransparent(): Boolean

    fun needsRemeasure(): Boolean

    override fun ContentDrawScope.draw() = draw(this)
}
