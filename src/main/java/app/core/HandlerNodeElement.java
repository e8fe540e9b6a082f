/*
 * Modifier element that carries one handler and uses it to create or update a HandlerNode,
 * resetting the node's last recorded size each time. Equality uses handler identity, so two
 * elements holding distinct but equal handler objects are unequal.
 */
package app.core;

final class HandlerNodeElement extends AbstractNode {
    public final Consumer handler;

    public HandlerNodeElement(Consumer handler) {
        this.handler = handler;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HandlerNodeElement)) {
            return false;
        } else {
            Consumer otherHandler = ((HandlerNodeElement) other).handler;
            return this.handler == otherHandler;
        }
    }

    @Override
    public int hashCode() {
        return this.handler.hashCode();
    }

    @Override
    public ChainNode create() {
        HandlerNode node = new HandlerNode();
        node.handler = this.handler;
        // packs Integer.MIN_VALUE into both 32-bit halves
        node.lastSize = -9223372034707292160L;
        return node;
    }

    @Override
    public void update(ModifierNodeBase node) {
        HandlerNode handlerNode = (HandlerNode) node;
        handlerNode.handler = this.handler;
        // Update resets lastSize to the same packed value that create uses, so a reused node holds
        // no stale size.
        handlerNode.lastSize = -9223372034707292160L;
    }
}
