package app.core;

import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Compose's ModifierNodeElement as the first commit's copies of library elements extend it: each
 * makes and updates its node under one of the pairs create/update,
 * createAnimatable/updateAnimatable or createNode/updateNode, and each name reaches it.
 */
public abstract class AbstractNode extends ModifierNodeElement<Animatable> {
    @Override
    public Animatable create() {
        return createAnimatable();
    }

    public Animatable createAnimatable() {
        return createNode();
    }

    public Animatable createNode() {
        return create();
    }

    @Override
    public void update(Animatable node) {
        updateAnimatable(node);
    }

    public void updateAnimatable(Animatable node) {
        updateNode(node);
    }

    public void updateNode(Animatable node) {
        update(node);
    }
}
