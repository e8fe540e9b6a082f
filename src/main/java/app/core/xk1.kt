// Compose's node types under the short names ComposeHelpers.kt's copy of bringIntoView's ancestor walk uses: t80 DelegatableNode, xk1
// Modifier.Node (e its node, r isAttached, i parent, j child, g kindSet, h aggregateChildKindSet), u80 DelegatingNode (t its first delegate),
// zs2 the chain's tail node, rn1 the node stack (MutableVector, c add), LayoutNode's I its node chain (g head, f tail) and v() its parent,
// nm the BringIntoViewParent (v bringChildIntoView), m4 the child's bounds, c01.b an illegal state.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.core

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.geometry.toRect

typealias t80 = DelegatableNode

typealias xk1 = Modifier.Node

typealias u80 = DelegatingNode

typealias zs2 = TailModifierNode

typealias rn1 = MutableVector<xk1?>

typealias nm = BringIntoViewParent

fun rn1(content: Array<xk1?>): rn1 = MutableVector(content, 0)

fun MutableVector<xk1?>.c(node: xk1?) = add(node)

val DelegatableNode.e: Modifier.Node get() = node

val Modifier.Node.r: Boolean get() = isAttached

val Modifier.Node.i: Modifier.Node? get() = parent

val Modifier.Node.j: Modifier.Node? get() = child

val Modifier.Node.g: Int get() = kindSet

val Modifier.Node.h: Int get() = aggregateChildKindSet

val DelegatingNode.t: Modifier.Node? get() = delegate

val LayoutNode.I: NodeChain get() = nodes

val NodeChain.g: Modifier.Node get() = head

val NodeChain.f: Modifier.Node get() = tail

fun LayoutNode.v(): LayoutNode? = parent

suspend fun BringIntoViewParent.v(coordinates: LayoutCoordinates, bounds: () -> Rect?) = bringChildIntoView(coordinates, bounds)

/** The bounds the child asks for: the block's, or the child's whole size. */
fun m4(block: Lambda0, coordinates: LayoutCoordinates, @Suppress("UNUSED_PARAMETER") kind: Byte): () -> Rect? =
    { block.invoke() as Rect? ?: coordinates.size.toSize().toRect() }

object c01 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}
