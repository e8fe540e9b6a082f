/*
 * Turns a checkbox change into a plain tap: the checked value passed to handle is ignored and the
 * stored action runs on every toggle.
 */
package app.core;

import kotlin.Unit;

/** The note card's checkbox handler: a toggle runs the card's tap action (kind 0, the one NoteScreens builds). */
public final class CompletedWrapper implements TapHandler {
    public final ClickAction action;

    public CompletedWrapper(ClickAction action, byte kind) {
        this.action = action;
    }

    @Override
    public Object handle(Object checked) {
        // With no action a toggle has no effect.
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
