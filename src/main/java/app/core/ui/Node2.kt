// Compose's DrawModifierNode as the copy of an unidentified progress node (ProgressNode) implements it: draw gets the ContentDrawScope as its DrawScope; isTransparent and needsRemeasure are declared from their use. app.core.Node2 (kotlinx's JobSupport) has the same simple name, so ProgressNode imports this one.
package app.core.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

interface Node2 : DrawModifierNode {
    fun draw(scope: DrawScope)

    fun isTransparent(): Boolean

    fun needsRemeasure(): Boolean

    override fun ContentDrawScope.draw() = draw(this)
}
