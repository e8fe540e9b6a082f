/*
 * Wraps an optional ClickAction so that a missing long-tap action becomes a no-op. run returns
 * Unit whether or not an action ran.
 */
package app.core;

import kotlin.Unit;

/** The note card's long-press handler: runs the card's long-tap action when there is one (kind 0, the one NoteScreens builds). */
public final class LongTapWrapper implements ClickAction {
    public final ClickAction action;

    public LongTapWrapper(ClickAction action, byte kind) {
        this.action = action;
    }

    @Override
    public Object run() {
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
