package app.core;

import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Compose's ModifierNodeElement as the first commit's copies of library elements extend it: each
 * makes and updates its node under one of the pairs create/update or
 * createAnimatable/updateAnimatable, and each name reaches it.
 */
public abstract class AbstractNode extends ModifierNodeElement<Animatable> {
    @Override
    public Animatable create() {
        return createAnimatable();
    }

    public Animatable createAnimatable() {
        return create();
    }

    @Override
    public void update(Animatable node) {
        updateAnimatable(node);
    }

    public void updateAnimatable(Animatable node) {
        update(node);
    }
}
