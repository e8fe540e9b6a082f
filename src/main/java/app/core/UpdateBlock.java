/*
 * One shared no-op block, passed wherever a node-update step is expected; invoke ignores the node
 * and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A block the inlined Layout runs on the node after setting its key hash (Compose 1.8's
 * ApplyOnDeactivatedNodeAssertion); the 1.7 Layout has no such step, so the block does nothing.
 * KeyHashSetter, HashApplier, zm and NodeInit are other names for it.
 */
public final class UpdateBlock implements Function1<Object, Object>, KeyHashSetter, HashApplier, zm, NodeInit {
    /**
     * The private constructor keeps this the only instance.
     */
    static final UpdateBlock NODE_CHECK = new UpdateBlock();

    private UpdateBlock() {
    }

    @Override
    public Object invoke(Object node) {
        return Unit.INSTANCE;
    }
}
