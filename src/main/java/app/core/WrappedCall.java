package app.core;

import kotlin.Unit;

public final class WrappedCall implements SuspendFunction {
    public final byte flags;
    public final Object first;
    public final byte opcode;
    public final Object second;

    public WrappedCall(byte b, int i, Object obj, Object obj2) {
        this.opcode = b;
        this.first = obj;
        this.second = obj2;
        this.flags = (byte) i;
    }

    /**
     * opcode picks the call, and first and second are its two arguments. p2 must be a non-null
     * Integer but is otherwise unused. flags | 1 sets the lowest bit before updateChangedFlags.
     * Any opcode other than 0..2 takes the default branch.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.opcode;
        Unit unit = Unit.INSTANCE;
        byte b2 = this.flags;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0:
                ((Integer) p2).getClass();
                AppComposables.canvas((Painter) obj2, (Consumer) obj, (Editor) p1, ComposerKt.updateChangedFlags(b2 | 1));
                return unit;
            case 1:
                ((Integer) p2).getClass();
                ComposeHelpers.showDetail((String) obj2, (String) obj, (Editor) p1, ComposerKt.updateChangedFlags(b2 | 1));
                return unit;
            case 2:
                ((Integer) p2).getClass();
                SpringComposables.animate((TextStyleParams) obj2, (SpringSpec) obj, (Editor) p1, ComposerKt.updateChangedFlags(b2 | 1));
                return unit;
            default:
                ((Integer) p2).getClass();
                SpringPhysics.animateModifier((Painter) obj2, (SpringSpec) obj, (Editor) p1, ComposerKt.updateChangedFlags(b2 | 1));
                return unit;
        }
    }
}
