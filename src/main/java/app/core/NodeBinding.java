/*
 * Describes a bound UI node by four references: host, source, attach state and layout. create
 * builds a fresh BoundNode from them, and update moves an existing BoundNode onto this binding's
 * host and copies the other three. equals compares the four fields by reference identity, and
 * hashCode combines their hashes, so two bindings with the same references match.
 */
package app.core;

final class NodeBinding extends UiNodeElement {
    public final NodeHost owner;
    public final NodeSource source;
    public final NodeState attachState;
    public final LayoutContext layout;

    public NodeBinding(NodeHost owner, NodeSource source, NodeState attachState, LayoutContext layout) {
        this.owner = owner;
        this.source = source;
        this.attachState = attachState;
        this.layout = layout;
    }

    @Override
    public final UiNode create() {
        return new BoundNode(this.owner, this.source, this.attachState, this.layout);
    }

    // Moves the node to this binding's host and copies the remaining fields.
    @Override
    public final void update(UiNode node) {
        BoundNode boundNode = (BoundNode) node;
        NodeHost previousHost = boundNode.owner;
        // The old host's link is cleared first. If the old and new host are the same object, the
        // assignment below sets it again, so the node stays linked.
        previousHost.node = null;
        NodeHost host = this.owner;
        boundNode.owner = host;
        host.node = boundNode;
        // Host status follows the node's current attachment, so a host that receives an already
        // attached node is marked Attached at once.
        host.status = boundNode.isAttached() ? AttachStatus.Attached : AttachStatus.Detached;
        boundNode.source = this.source;
        boundNode.attachState = this.attachState;
        boundNode.layout = this.layout;
    }

    @Override
    public final int hashCode() {
        // Computes ((owner*31 + source)*31 + attachState)*31 + layout. For example, hashes 1, 2, 3
        // and 4 give ((31+2)*31+3)*31+4 = 31810.
        return this.layout.hashCode() + ((this.attachState.hashCode() + ((this.source.hashCode() + (this.owner.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeBinding)) {
            return false;
        }
        NodeBinding nodeBinding = (NodeBinding) obj;
        NodeHost otherOwner = nodeBinding.owner;
        return this.owner == otherOwner && this.source == nodeBinding.source && this.attachState == nodeBinding.attachState && this.layout == nodeBinding.layout;
    }
}
