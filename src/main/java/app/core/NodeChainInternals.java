/*
 * Forwards each call one-to-one to a Modifier.Node or NodeKind member whose JVM name ends in
 * $ui_release, which Java can call by that name. NodeChainNames.kt turns these statics back into
 * Kotlin properties and functions. Nothing is cached or checked here: each getter reads the node's
 * live field and each setter writes it at once. So the order in which nodes are linked, attached,
 * invalidated and detached is entirely the caller's to keep.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.NodeKindKt;

/**
 * Compose's Modifier.Node chain members and NodeKind functions, internal in compose-ui: Kotlin code
 * outside it reaches them here (NodeChainNames.kt names them as LicenseRepository's node chain does).
 */
public final class NodeChainInternals {
    private NodeChainInternals() {
    }

    /**
     * A bit set of NodeKind flags for the kinds this node itself is.
     */
    public static int kindSet(Modifier.Node node) {
        return node.getKindSet$ui_release();
    }

    public static void setKindSet(Modifier.Node node, int value) {
        node.setKindSet$ui_release(value);
    }

    /**
     * The OR of the kind sets of this node and every node after it toward the tail, so a walk can
     * stop early once a kind is absent.
     */
    public static int aggregateChildKindSet(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    public static void setAggregateChildKindSet(Modifier.Node node, int value) {
        node.setAggregateChildKindSet$ui_release(value);
    }

    public static Modifier.Node parent(Modifier.Node node) {
        return node.getParent$ui_release();
    }

    /**
     * Writes only this node's parent link; the neighbour's child link is a separate call.
     */
    public static void setParent(Modifier.Node node, Modifier.Node value) {
        node.setParent$ui_release(value);
    }

    public static Modifier.Node child(Modifier.Node node) {
        return node.getChild$ui_release();
    }

    public static void setChild(Modifier.Node node, Modifier.Node value) {
        node.setChild$ui_release(value);
    }

    public static Coordinator coordinator(Modifier.Node node) {
        return Coordinator.of(node.getCoordinator$ui_release());
    }

    /**
     * null clears the coordinator; otherwise the wrapper's real coordinator is stored.
     */
    public static void updateCoordinator(Modifier.Node node, Coordinator coordinator) {
        node.updateCoordinator$ui_release(coordinator == null ? null : coordinator.real);
    }

    /**
     * Only flips the node to attached; its onAttach work runs later, in runAttachLifecycle.
     */
    public static void markAttached(Modifier.Node node) {
        node.markAsAttached$ui_release();
    }

    public static void runAttachLifecycle(Modifier.Node node) {
        node.runAttachLifecycle$ui_release();
    }

    public static void runDetachLifecycle(Modifier.Node node) {
        node.runDetachLifecycle$ui_release();
    }

    public static void markDetached(Modifier.Node node) {
        node.markAsDetached$ui_release();
    }

    /**
     * Marks a node that was inserted before it was attached, so its invalidation can run once it
     * attaches; the update flag below does the same for an updated node.
     */
    public static boolean pendingAttachInvalidation(Modifier.Node node) {
        return node.getInsertedNodeAwaitingAttachForInvalidation$ui_release();
    }

    public static void setPendingAttachInvalidation(Modifier.Node node, boolean value) {
        node.setInsertedNodeAwaitingAttachForInvalidation$ui_release(value);
    }

    public static boolean pendingUpdateInvalidation(Modifier.Node node) {
        return node.getUpdatedNodeAwaitingAttachForInvalidation$ui_release();
    }

    public static void setPendingUpdateInvalidation(Modifier.Node node, boolean value) {
        node.setUpdatedNodeAwaitingAttachForInvalidation$ui_release(value);
    }

    /**
     * Raw element type: the node must be of the type this element creates, or update fails with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public static void update(ModifierNodeElement element, Modifier.Node node) {
        element.update(node);
    }

    /**
     * Computed from the node interfaces the object implements; for example, a LayoutModifierNode
     * carries the layout bit.
     */
    public static int kindSetOfNode(Modifier.Node node) {
        return NodeKindKt.calculateNodeKindSetFrom(node);
    }

    public static int kindSetOfElement(Modifier.Element element) {
        return NodeKindKt.calculateNodeKindSetFrom(element);
    }

    public static void autoInvalidate(Modifier.Node node, int remainingSet, int phase) {
        NodeKindKt.autoInvalidateNodeIncludingDelegates(node, remainingSet, phase);
    }

    public static void invalidateUpdated(Modifier.Node node) {
        NodeKindKt.autoInvalidateUpdatedNode(node);
    }

    /**
     * Returns null when neither the node nor one of its delegates is a layout modifier.
     */
    public static LayoutModifierNode layoutModifierOf(Modifier.Node node) {
        return DelegatableNodeKt.asLayoutModifierNode(node);
    }

    /**
     * Always throws IllegalStateException carrying the message.
     */
    public static void throwIllegalState(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
