// Compose ui's NodeCoordinator.HitTestSource (internal) under the names its PointerInputSource copy (LocalNodeVisitor) gives it: getNodeKind is its entityType, visitChildren its interceptOutOfBoundsChildEvents, shouldHitTest its shouldHitTestChildren, hitNear its childHitTest (mode a PointerType: Touch is 1); hitTest is a newer member, called by nothing in this version.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.HitTestResult
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.includeSelfInTraversal

/**
 * Implementers write the five abstract members in the app's own terms. The four overrides turn
 * each Compose call into one of them, flattening Offset and the touch flag into plain values on
 * the way.
 */
interface NodeHitTester : NodeCoordinator.HitTestSource {
    fun getNodeKind(): Int

    fun hitTest(hitTestResult: HitTestResult, layoutNode: LayoutNode): Boolean

    /**
     * position is the Offset's packedValue; Offset(position) rebuilds the same point with no loss.
     */
    fun hitNear(layoutNode: LayoutNode, position: Long, hitTestResult: HitTestResult, mode: Int, isInLayer: Boolean)

    fun shouldHitTest(layoutNode: LayoutNode): Boolean

    fun visitChildren(startNode: Modifier.Node): Boolean

    /**
     * getNodeKind's bits are wrapped into Compose's NodeKind each time they are asked for.
     */
    override fun entityType() = NodeKind<Any>(getNodeKind())

    override fun interceptOutOfBoundsChildEvents(node: Modifier.Node) = visitChildren(node)

    override fun shouldHitTestChildren(parentLayoutNode: LayoutNode) = shouldHitTest(parentLayoutNode)

    /**
     * For example, a touch arrives with mode 1 and a mouse or stylus pointer with mode 0; the
     * point travels as its packed Long.
     */
    override fun childHitTest(layoutNode: LayoutNode, pointerPosition: Offset, hitTestResult: HitTestResult, isTouchEvent: Boolean, isInLayer: Boolean) =
        hitNear(layoutNode, pointerPosition.packedValue, hitTestResult, if (isTouchEvent) 1 else 0, isInLayer)

    companion object {
        /** LayoutNode.hitTest, as the copy's hitNear calls it on the node. */
        @JvmStatic
        fun hitTestAt(layoutNode: LayoutNode, position: Long, hitTestResult: HitTestResult, mode: Int, isInLayer: Boolean) =
            layoutNode.hitTest(Offset(position), hitTestResult, mode == 1, isInLayer)
    }
}

/** NodeKind's includeSelfInTraversal (the head node to start a kind's walk from). */
object NodeKinds {
    @JvmStatic
    fun kindOf(kind: Int) = NodeKind<Any>(kind).includeSelfInTraversal
}

/** Compose ui's throwIllegalStateException (a failed node precondition). */
object NodeChecks {
    @JvmStatic
    fun report(message: String) = throwIllegalStateException(message)
}
