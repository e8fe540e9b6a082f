/*
 * ClickAction whose run makes one of two layer updates on a Measurable, chosen by kind, and always
 * returns Unit.INSTANCE. Kind 0 re-applies the node's draw block under its layer scope, and any
 * other kind makes the wrapping node, if there is one, invalidate its layer.
 */
package app.core;

import kotlin.Unit;

public final class DispatchRunnable implements ClickAction {
    public final byte kind;
    public final Measurable node;

    public DispatchRunnable(Measurable node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        Measurable measurable = this.node;
        switch (this.kind) {
            case 0:
                DrawBlock drawBlock = measurable.drawBlock;
                // Throws NullPointerException when the node has no draw block, before updateLayer
                // is reached.
                drawBlock.getClass();
                measurable.updateLayer(drawBlock, measurable.layerScope);
                break;
            default:
                Measurable wrappedBy = measurable.wrappedBy;
                if (wrappedBy != null) {
                    wrappedBy.invalidateLayer();
                    break;
                }
                break;
        }
        return unit;
    }
}
