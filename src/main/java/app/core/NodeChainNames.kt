// The names LicenseRepository's copy of Compose's NodeChain gives Compose's node internals (Modifier.Node's chain members, NodeKind, the element vector), and the chain's int stack and element node.
package app.core

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Aliases only: each name here is the Compose type itself, so values pass between this code and
 * Compose with no conversion.
 */
typealias ModifierElement = Modifier.Element

/** Any ModifierNodeElement (LicenseRepository imports it as NodeElement); update hands it a node of its own type. */
typealias AnyNodeElement = ModifierNodeElement<*>

/**
 * Forwards through Java because Kotlin cannot hand a node to a star-projected element. The node's
 * runtime type must match the element's, or a ClassCastException follows.
 */
fun AnyNodeElement.update(node: Modifier.Node) = NodeChainInternals.update(this, node)

/** The chain's tail (Compose's TailModifierNode, internal there). */
typealias TailNode = Modifier.Node

typealias ElementVector = MutableVector<Modifier.Element>

/**
 * Named like the alias so that call sites read as a constructor. Each call returns a new, empty
 * vector.
 */
fun ElementVector(): ElementVector = mutableVectorOf()

/**
 * These properties have no backing field. Each get and set goes through NodeChainInternals to the
 * node's own field, so two reads can differ once the chain has changed.
 */
var Modifier.Node.kindSet: Int
    get() = NodeChainInternals.kindSet(this)
    set(value) = NodeChainInternals.setKindSet(this, value)

var Modifier.Node.aggregateChildKindSet: Int
    get() = NodeChainInternals.aggregateChildKindSet(this)
    set(value) = NodeChainInternals.setAggregateChildKindSet(this, value)

/**
 * parent and child link the chain both ways. Setting one never touches the other, so relinking a
 * node means setting both sides.
 */
var Modifier.Node.parent: Modifier.Node?
    get() = NodeChainInternals.parent(this)
    set(value) = NodeChainInternals.setParent(this, value)

var Modifier.Node.child: Modifier.Node?
    get() = NodeChainInternals.child(this)
    set(value) = NodeChainInternals.setChild(this, value)

/**
 * Read-only here; a new coordinator goes in through updateCoordinator below.
 */
val Modifier.Node.coordinator: Coordinator?
    get() = NodeChainInternals.coordinator(this)

var Modifier.Node.pendingAttachInvalidation: Boolean
    get() = NodeChainInternals.pendingAttachInvalidation(this)
    set(value) = NodeChainInternals.setPendingAttachInvalidation(this, value)

var Modifier.Node.pendingUpdateInvalidation: Boolean
    get() = NodeChainInternals.pendingUpdateInvalidation(this)
    set(value) = NodeChainInternals.setPendingUpdateInvalidation(this, value)

fun Modifier.Node.updateCoordinator(coordinator: Coordinator?) = NodeChainInternals.updateCoordinator(this, coordinator)

/**
 * Attach order is markAttached, then runAttachLifecycle. Detach order is runDetachLifecycle, then
 * markDetached; Compose's node checks that order.
 */
fun Modifier.Node.markAttached() = NodeChainInternals.markAttached(this)

fun Modifier.Node.runAttachLifecycle() = NodeChainInternals.runAttachLifecycle(this)

fun Modifier.Node.runDetachLifecycle() = NodeChainInternals.runDetachLifecycle(this)

fun Modifier.Node.markDetached() = NodeChainInternals.markDetached(this)

fun kindSetOfNode(node: Modifier.Node): Int = NodeChainInternals.kindSetOfNode(node)

fun kindSetOfElement(element: Modifier.Element): Int = NodeChainInternals.kindSetOfElement(element)

/**
 * Invalidates the node's delegates as well as the node itself.
 */
fun autoInvalidate(node: Modifier.Node, remainingSet: Int, phase: Int) = NodeChainInternals.autoInvalidate(node, remainingSet, phase)

fun invalidateUpdated(node: Modifier.Node) = NodeChainInternals.invalidateUpdated(node)

fun layoutModifierOf(node: Modifier.Node): LayoutModifierNode? = NodeChainInternals.layoutModifierOf(node)

/**
 * Unit-typed because the Java method is void, so Kotlin does not know the call never returns; code
 * after it still has to type-check.
 */
fun throwIllegalState(message: String) = NodeChainInternals.throwIllegalState(message)

/** Compose's IntStack (MyersDiff): ints pushed in threes (diagonals: x, y, length) or fours (ranges). */
class IntArrayStack(initialCapacity: Int) {
    // Only the first size ints are live; the rest of the array is spare capacity that grow adds by
    // copying.
    var values = IntArray(initialCapacity)
    var size = 0

    // Entries carry no marker, so a reader must know whether triples or quads were pushed to walk
    // the stack correctly.
    fun pushTriple(x: Int, y: Int, length: Int) {
        grow(3)
        values[size++] = x
        values[size++] = y
        values[size++] = length
    }

    fun pushQuad(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        grow(4)
        values[size++] = oldStart
        values[size++] = oldEnd
        values[size++] = newStart
        values[size++] = newEnd
    }

    private fun grow(count: Int) {
        // Doubles the capacity, or takes exactly what is needed if that is more. For example,
        // capacity 4 with 3 used plus a quad needs 7, so the array becomes max(8, 7) = 8 long.
        if (size + count > values.size) values = values.copyOf(maxOf(values.size * 2, size + count))
    }

    /** Sorts the triples that start at indexes start..end by x, then y. */
    fun sortTriples(start: Int, end: Int) {
        // end is the first index of the last triple and is included: start 0, end 6 sorts the
        // triples at 0, 3 and 6. For example, (5,1,2), (2,9,1), (2,3,4) become (2,3,4), (2,9,1),
        // (5,1,2).
        val triples = (start..end step 3).map { values.copyOfRange(it, it + 3) }.sortedWith(compareBy({ it[0] }, { it[1] }))
        // Written back over the same range, so size and the ints outside that range stay as they
        // were.
        triples.forEachIndexed { i, triple -> triple.copyInto(values, start + i * 3) }
    }
}

/**
 * The chain's node for a Modifier.Element that is not a ModifierNodeElement (Compose's
 * BackwardsCompatNode, internal and final there): the element and the modifier locals it read.
 */
class ElementNode : Modifier.Node() {
    /**
     * lateinit: reading it before the chain sets it throws UninitializedPropertyAccessException.
     */
    lateinit var element: Modifier.Element
    /**
     * A set, so a local read twice is recorded once.
     */
    var readValues = HashSet<ModifierLocal<*>>()

    /** Drops what the element read while attached; it reads again when attached anew. */
    fun detachElement() = readValues.clear()

    fun attachElement(duringAttach: Boolean) = Unit
}
