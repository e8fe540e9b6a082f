// Two bodies by kind: 3, the update dialog's title (a composable); 5, the events review's dismiss (back unless a review is loading).
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * One class in two roles, fixed at construction: with a status it is the title composable, and
 * with onBack and loading it is the dismiss click. first holds whichever of the two was given.
 */
public class CloseAction implements ClickAction, SuspendFunction, Indexed {
    public final Object first;
    public final MutableState loading;
    public final byte kind;

    public CloseAction(Object status, byte kind) {
        this.first = status;
        this.loading = null;
        this.kind = kind;
    }

    public CloseAction(ClickAction onBack, MutableState loading, byte kind) {
        this.first = onBack;
        this.loading = loading;
        this.kind = kind;
    }

    /** The arity Kotlin checks before a call (a click and a composable both stand here): kind 3 is the composable. */
    @Override
    public int getArity() {
        // Example: kind 3 reports two arguments, the composer and changed; any other kind reports
        // none, matching run.
        return kind == 3 ? 2 : 0;
    }

    @Override
    public Object run() {
        // The back action runs only while no review is loading, so a dismiss during loading does
        // nothing; loading must be the state given to the second constructor.
        if (!((Boolean) loading.getValue())) {
            ((ClickAction) first).run();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The title depends only on whether the status is an UpdateAvailable; any other status
        // gets the general title.
        FrameWidgetsKt.titleText(first instanceof UpdateAvailable ? "Доступна новая версия" : "Обновление", (Editor) composer);
        return Unit.INSTANCE;
    }
}
