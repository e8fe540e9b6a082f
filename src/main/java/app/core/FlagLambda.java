/*
 * Packs the arguments of a confirmation dialog into a two-argument composable callback. The
 * constructor stores a dismiss action, an enabled flag and a confirm action, and invoke hands them
 * to ComposeHelpers.confirmDialog with change flags from ChangeFlags.update(385), then returns
 * Unit.
 */
package app.core;

import kotlin.Unit;

/** Composable lambda that shows the dialog built by {@link ComposeHelpers#confirmDialog}. */
public final class FlagLambda implements SuspendFunction {
    public final byte kind;
    public final ClickAction onDismiss;
    public final boolean enabled;
    public final ClickAction onConfirm;

    public FlagLambda(final ClickAction onDismiss, final boolean enabled, final ClickAction onConfirm, final int flags, final byte kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
    }

    /**
     * The first argument must be the Editor composer or the cast throws ClassCastException; the
     * second argument is not read.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.kind) {
            case 0: {
                final Editor editor = (Editor) composer;
                ComposeHelpers.confirmDialog(this.onDismiss, this.enabled, this.onConfirm, editor, ChangeFlags.update(385));
                return Unit.INSTANCE;
            }
            default: {
                final Editor editor2 = (Editor) composer;
                ComposeHelpers.confirmDialog(this.onDismiss, this.enabled, this.onConfirm, editor2, ChangeFlags.update(385));
                return Unit.INSTANCE;
            }
        }
    }
}
