// The events review's restarts: ReviewRestart with its visible flag, or (kind 7) without it.
package app.core;


import kotlin.Unit;

public class ReviewRestart implements SuspendFunction {
    public final ClickAction onBack;
    public final boolean visible;
    public final int changed;

    public ReviewRestart(ClickAction onBack, boolean visible, int changed, byte kind) {
        this.onBack = onBack;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The restart reuses the captured onBack and visible, so the screen recomposes with the
        // inputs it had, and the flags carry bit 0 so the recomposition is forced.
        VoiceScreens.EventsReviewScreen(ChangeFlags.updateChangedFlags(changed | 1), onBack, (Editor) composer, visible);
        return Unit.INSTANCE;
    }
}
