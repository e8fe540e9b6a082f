package app.core;

/**
 * Hit tester for chain nodes whose kinds bitmask has bit 16 set.
 */
public final class LocalNodeVisitor implements NodeHitTester {

    @Override
    public int getNodeKind() {
        return 16;
    }

    @Override
    public boolean hitTest(HitTestBuffer hitTestResult,
                           LayoutConstants layoutNode) {
        Measurable coordinator = (Measurable) layoutNode.nodeChain.outer;
        // Takes the first kind-16 node from the coordinator's chain; null means there is nothing
        // to test.
        ChainNode head = coordinator.headNode(NodeKinds.kindOf(16));
        if (head != null) {
            if (head.attached) {
                // Visiting local descendants requires the head's self node to be attached.
                if (!head.self.attached) {
                    NodeChecks.report("visitLocalDescendants called on an unattached node");
                }
                ChainNode nodes = head.self;
                // childKinds aggregates the kinds below this node, so a clear bit skips the whole
                // walk.
                if ((nodes.childKinds & 16) != 0) {
                    for (; nodes != null; nodes = nodes.child) {
                        if ((nodes.kinds & 16) != 0) {
                            ChainNode node = nodes;
                            NodeStack stack = null;
                            // Depth-first walk of delegates. The first matching delegate replaces
                            // node in place; further matches go on the stack along with the
                            // pending node.
                            while (node != null) {
                                if (node instanceof HitTargetNode) {
                                    if (((HitTargetNode) node).claimsHit()) {
                                        // hitDepth becomes the last entry index, e.g. with 3
                                        // entries it is 2.
                                        hitTestResult.hitDepth = hitTestResult.entries.size - 1;
                                        return true;
                                    }
                                } else if ((node.kinds & 16) != 0 && node instanceof DelegatingChainNode) {
                                    int i = 0;
                                    ChainNode child = ((DelegatingChainNode) node).delegate;
                                    while (child != null) {
                                        if ((child.kinds & 16) != 0) {
                                            ++i;
                                            if (i == 1) {
                                                node = child;
                                            } else {
                                                if (stack == null)
                                                    stack = new NodeStack(new ChainNode[16]);

                                                if (node != null) {
                                                    stack.push(node);
                                                    node = null;
                                                }

                                                stack.push(child);
                                            }
                                        }

                                        child = child.child;
                                    }
                                    // Exactly one matching delegate: keep descending without
                                    // popping.
                                    if (i == 1)
                                        continue;
                                }

                                // No match or several: take the next node from the stack; null
                                // ends this chain entry.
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
    public void hitNear(LayoutConstants layoutNode, long position,
                        HitTestBuffer hitTestResult, int mode,
                        boolean isInLayer) {
        layoutNode.hitTestAt(position, hitTestResult, mode, isInLayer);
    }

    @Override
    public boolean shouldHitTest(LayoutConstants layoutNode) {
        return true;
    }

    /**
     * Same delegate walk as hitTest, from startNode. Returns true once a HitTargetNode accepts
     * sharing, and false when nodes run out.
     */
    @Override
    public boolean visitChildren(ChainNode startNode) {
        ChainNode node = startNode;
        NodeStack stack = null;

        while (true) {
            if (node == null) {
                return false;
            }

            // isOk resets for each node, so only the current HitTargetNode's answer counts.
            boolean isOk = false;
            int i = 0;
            if (node instanceof HitTargetNode) {
                isOk = ((HitTargetNode) node).acceptsShared();
            } else if ((node.kinds & 16) != 0 && node instanceof DelegatingChainNode) {
                ChainNode child = ((DelegatingChainNode) node).delegate;
                while (child != null) {
                    if ((child.kinds & 16) != 0) {
                        ++i;
                        if (i == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new ChainNode[16]);
                            }
                            if (node != null) {
                                stack.push(node);
                                node = null;
                            }
                            stack.push(child);
                        }
                    }
                    child = child.child;
                }
                if (i == 1) {
                    continue;
                }
            }

            if (isOk) {
                return true;
            }

            node = Closeables.popOrNull(stack);
        }
    }
}
