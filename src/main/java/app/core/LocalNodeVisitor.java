/*
 * Hit-test helper for pointer input nodes, which are marked by kind bit 16. hitTest walks the
 * local node chain of a layout node, starting from its outer coordinator, and returns true as soon
 * as a pointer input node shares input with its siblings, marking the result to accept hits.
 * visitChildren runs the same kind of depth-first walk from a start node and returns true when a
 * pointer input node intercepts out-of-bounds child events. Both walks descend into delegating
 * nodes without recursion: they follow a single matching delegate directly and push further
 * matches onto a stack created only when needed.
 */
package app.core;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.PointerInputModifierNode;

public final class LocalNodeVisitor implements NodeHitTester {

    @Override
    public int getNodeKind() {
        // 16 is the bit mask tested against every kind set in both walks.
        return 16;
    }

    @Override
    public boolean hitTest(HitTestResult hitTestResult,
                           LayoutNode layoutNode) {
        // The walk begins at the outer coordinator of the layout node's chain.
        Measurable coordinator = new Measurable(layoutNode.getNodes$ui_release().getOuterCoordinator$ui_release());
        Modifier.Node head = coordinator.headNode(NodeKinds.kindOf(16));
        // A missing head, or a head that is not attached, ends the test with false.
        if (head != null) {
            if (head.isAttached()) {
                if (!head.getNode().isAttached()) {
                    NodeChecks.report("visitLocalDescendants called on an unattached node");
                }
                Modifier.Node nodes = head.getNode();
                // The aggregate child kind set lets the whole walk be skipped when no node at or
                // below the head carries bit 16.
                if ((NodeChainInternals.aggregateChildKindSet(nodes) & 16) != 0) {
                    // Walks the chain child by child; each node whose own kind set has bit 16 is
                    // explored together with its delegates.
                    for (; nodes != null; nodes = NodeChainInternals.child(nodes)) {
                        if ((NodeChainInternals.kindSet(nodes) & 16) != 0) {
                            Modifier.Node node = nodes;
                            MutableVector<Modifier.Node> stack = null;
                            // node is the current candidate and the stack holds deferred ones;
                            // when nothing is left, node becomes null and this node's exploration
                            // ends.
                            while (node != null) {
                                if (node instanceof PointerInputModifierNode) {
                                    // The first node that shares input with its siblings makes the
                                    // whole test succeed, and no later nodes are visited.
                                    if (((PointerInputModifierNode) node).sharePointerInputWithSiblings()) {
                                        hitTestResult.acceptHits();
                                        return true;
                                    }
                                } else if ((NodeChainInternals.kindSet(node) & 16) != 0 && node instanceof DelegatingNode) {
                                    // Counts the matching delegates. The first one becomes the
                                    // next node directly; from the second on, the current node and
                                    // every further match are pushed. With matching delegates A, B
                                    // and C, node becomes A, then at B both A and B are pushed and
                                    // node becomes null, then C is pushed, leaving the stack
                                    // holding A, B and C.
                                    int i = 0;
                                    Modifier.Node child = ((DelegatingNode) node).getDelegate$ui_release();
                                    while (child != null) {
                                        if ((NodeChainInternals.kindSet(child) & 16) != 0) {
                                            ++i;
                                            if (i == 1) {
                                                node = child;
                                            } else {
                                                if (stack == null)
                                                    stack = new MutableVector<>(new Modifier.Node[16], 0);

                                                if (node != null) {
                                                    stack.add(node);
                                                    node = null;
                                                }

                                                stack.add(child);
                                            }
                                        }

                                        child = NodeChainInternals.child(child);
                                    }
                                    // Exactly one matching delegate loops again on it without
                                    // touching the stack.
                                    if (i == 1)
                                        continue;
                                }

                                // Zero or several matches fall through to take the next node from
                                // the stack.
                                node = Closeables.popOrNull(stack);
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void hitNear(LayoutNode layoutNode, long position,
                        HitTestResult hitTestResult, int mode,
                        boolean isInLayer) {
        // Hands the same arguments to the shared hitTestAt routine.
        NodeHitTester.hitTestAt(layoutNode, position, hitTestResult, mode, isInLayer);
    }

    @Override
    public boolean shouldHitTest(LayoutNode layoutNode) {
        // Every layout node is eligible for hit testing.
        return true;
    }

    @Override
    public boolean visitChildren(Modifier.Node startNode) {
        Modifier.Node node = startNode;
        MutableVector<Modifier.Node> stack = null;

        while (true) {
            if (node == null) {
                return false;
            }

            // isOk stays false unless the current node is itself a pointer input node.
            boolean isOk = false;
            int i = 0;
            if (node instanceof PointerInputModifierNode) {
                // A node that intercepts out-of-bounds child events stops the walk with true.
                isOk = ((PointerInputModifierNode) node).interceptOutOfBoundsChildEvents();
            } else if ((NodeChainInternals.kindSet(node) & 16) != 0 && node instanceof DelegatingNode) {
                Modifier.Node child = ((DelegatingNode) node).getDelegate$ui_release();
                while (child != null) {
                    if ((NodeChainInternals.kindSet(child) & 16) != 0) {
                        ++i;
                        if (i == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new MutableVector<>(new Modifier.Node[16], 0);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(child);
                        }
                    }
                    child = NodeChainInternals.child(child);
                }
                if (i == 1) {
                    continue;
                }
            }

            if (isOk) {
                return true;
            }

            // Moves to the next deferred node; a null result ends the walk with false on the next
            // pass.
            node = Closeables.popOrNull(stack);
        }
    }
}
