/*
 * Ties Compose's create and update hooks to the files' node methods through two forwarding cycles:
 * create calls createAnimatable, which calls createNode, which calls create again, and update goes
 * round the same way. A subclass must override one method of each cycle, and every name then
 * reaches that override; a cycle with no override never returns.
 */
package app.core;

import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Compose's ModifierNodeElement as the first commit's copies of library elements extend it: each
 * makes and updates its node under one of the pairs create/update,
 * createAnimatable/updateAnimatable or createNode/updateNode, and each name reaches it.
 */
public abstract class AbstractNode extends ModifierNodeElement<ModifierNodeBase> {
    @Override
    public ModifierNodeBase create() {
        return createAnimatable();
    }

    public ModifierNodeBase createAnimatable() {
        return createNode();
    }

    public ModifierNodeBase createNode() {
        return create();
    }

    @Override
    public void update(ModifierNodeBase node) {
        updateAnimatable(node);
    }

    public void updateAnimatable(ModifierNodeBase node) {
        updateNode(node);
    }

    public void updateNode(ModifierNodeBase node) {
        update(node);
    }
}
