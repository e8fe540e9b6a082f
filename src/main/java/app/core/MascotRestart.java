// Recomposition of MascotRenderer.drawMascot with the captured arguments.
package app.core;

import kotlin.Unit;

/**
 * The captured arguments are fixed at construction, so every invoke redraws with the same state,
 * modifier, size and hop count; only the composer argument is used.
 */
public final class MascotRestart implements TwoArgFunction {
    private final MascotState state;
    private final UiModifier modifier;
    private final float size;
    private final int hopCount;
    private final int changed;

    public MascotRestart(MascotState state, UiModifier modifier, float size, int hopCount, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.size = size;
        this.hopCount = hopCount;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The low bit is set on the captured changed mask before ChangeFlags.update, as Compose
        // restart lambdas pass it; the changedFlags argument is never read.
        MascotRenderer.drawMascot(state, modifier, size, hopCount, (ComposeContext) composer, ChangeFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
