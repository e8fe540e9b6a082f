package app.core;

import androidx.compose.material3.TextKt;
import kotlin.Unit;

public final class WrappedCall implements SuspendFunction {
    public final byte flags;
    public final Object first;
    public final byte opcode;
    public final Object second;

    public WrappedCall(byte opcode, int flags, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.flags = (byte) flags;
    }

    /**
     * opcode picks the call, and first and second are its two arguments. changed must be a non-null
     * Integer but is otherwise unused. flags | 1 sets the lowest bit before updateChangedFlags.
     * Any opcode other than 0..2 takes the default branch.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.opcode) {
            case 0:
                ((Integer) changed).getClass();
                AppComposables.canvas((UiModifier) this.first, (Consumer) this.second, (Editor) composer, ChangeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                ((Integer) changed).getClass();
                ComposeHelpers.showDetail((String) this.first, (String) this.second, (Editor) composer, ChangeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            case 2:
                ((Integer) changed).getClass();
                TextKt.ProvideTextStyle(((TextStyleParams) this.first).real, (ContentBlock) this.second, (Editor) composer, ChangeFlags.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                ((Integer) changed).getClass();
                SpringPhysics.animateModifier((UiModifier) this.first, (ContentBlock) this.second, (Editor) composer, ChangeFlags.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
