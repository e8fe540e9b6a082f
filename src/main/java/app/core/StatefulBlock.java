/*
 * Deferred render call: it captures the arguments for BlockRenderer.drawBlock and, when invoked
 * with an Editor, draws the block with them.
 */
package app.core;

import kotlin.Unit;

public final class StatefulBlock implements SuspendFunction {
    public final boolean enabled;
    public final Consumer content;
    public final UiModifier modifier;
    public final boolean selected;
    public final BlockState state;

    /**
     * changedBits is not stored, and the state argument becomes enabled.
     */
    public StatefulBlock(boolean state, Consumer content, UiModifier modifier, boolean selected, BlockState onEnter, int changedBits) {
        this.enabled = state;
        this.content = content;
        this.modifier = modifier;
        this.selected = selected;
        this.state = onEnter;
    }

    @Override
    public final Object invoke(Object obj, Object changedBits) {
        Editor editor = (Editor)obj;
        ((Integer)changedBits).getClass();
        // The incoming changed bits are only cast; drawBlock always gets updateChangedFlags(1).
        int changed = ChangeFlags.updateChangedFlags(1);
        BlockRenderer.drawBlock(enabled, content, modifier, selected, state, editor, changed);
        return Unit.INSTANCE;
    }
}
