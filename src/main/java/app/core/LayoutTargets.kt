// What the layout and animation copies (LayoutElement, StateBinding, ProgressNode, ShaderAnimationFunction) use that no class in the tree or in the build's libraries is known to stand for (the survey's unidentified elements and nodes; nothing in the tree builds them): declared from their use only. The nodes are Modifier.Nodes; NodeImpl invalidates its subtree (Compose's invalidation for a node of no particular kind), Drawing draws the content only and ProgressHandler builds no cache (their bodies are not in the first commit).
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.invalidateSubtree

// LayoutElement's values and node.
interface StartAlignment

interface EndAlignment

interface LayoutConfig

/**
 * start may be null, while end and config are required.
 */
class AlignedNode(@JvmField var start: StartAlignment?, @JvmField var end: EndAlignment, @JvmField var config: LayoutConfig) : ModifierNodeBase()

// StateBinding's node: the mapper, what it maps and the value it gave.
interface Ref

interface MappedValue

/**
 * value may be null, and mapper and target start null until a caller assigns them after
 * construction.
 */
class NodeImpl(@JvmField var value: MappedValue?) : ModifierNodeBase() {
    @JvmField var mapper: Consumer? = null
    @JvmField var target: Ref? = null

    /**
     * Uses Compose's invalidateSubtree, which asks this node's layout node and its whole subtree
     * to measure, lay out and draw again.
     */
    fun invalidate() = invalidateSubtree()
}

// ProgressNode's cache builder and drawing.
class ProgressHandler(@JvmField val node: ProgressNode, @JvmField val kind: Byte) : Consumer {
    /**
     * Returns null for every value it is given.
     */
    override fun invoke(value: Any?): Any? = null
}

object Drawing {
    /**
     * Draws the content only when the scope is a ContentDrawScope and draws nothing otherwise. The
     * animation state is never read, and the result is Unit or null.
     */
    @JvmStatic
    fun drawAnimation(scope: DrawScope, state: AnimationState<*, *>?) = (scope as? ContentDrawScope)?.drawContent()
}

// ShaderAnimationFunction's transition: active or not, its overrides, its start mark, and what the layer block records.
class TransitionController(@JvmField val overrides: ClickCallback, @JvmField val startTime: Long, val isActive: Boolean) {
    /**
     * alpha and scale start at 1, meaning fully opaque and unscaled, the origin starts at the
     * centre, and scaleTracker stays unset until assigned.
     */
    @JvmField var alpha = 1f
    @JvmField var scale = 1f
    @JvmField var transformOrigin = PackedValue.DEFAULT
    @JvmField var scaleTracker: SampleTracker? = null
}

/**
 * Pairs an override with a value for each of alpha, scale and origin, and any of the six may be
 * null.
 */
class ClickCallback(
    @JvmField val alphaOverride: Any?,
    @JvmField val alphaValue: Any?,
    @JvmField val scaleOverride: Any?,
    @JvmField val scaleValue: Any?,
    @JvmField val originOverride: Any?,
    @JvmField val originValue: Any?,
)
