// The calendar tab's restart (kind 3: recomposes it with the same changed bits) and the event dialog's title (kind 4: the event's title).
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Picks the branch in invoke: 4 renders the captured event's title, and any other value, 3
 * included, recomposes CalendarContent.
 */
public final class ClosureLambda implements SuspendFunction {
    private final Object captured;
    private final int changed;
    private final byte kind;

    public ClosureLambda(CalendarEvent event, byte kind) {
        this.captured = event;
        this.changed = 0;
        this.kind = kind;
    }

    public ClosureLambda(DiaryViewModel vm, int changed, byte kind) {
        this.captured = vm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The casts rely on the matching constructor: kind 4 needs the CalendarEvent one and any
        // other kind the DiaryViewModel one, or a ClassCastException follows.
        if (kind == 4) {
            FrameWidgetsKt.titleText(((CalendarEvent) captured).title, (Composer) composer);
        } else {
            // OR-ing 1 sets the lowest bit before updateChangedFlags, so a stored changed of 6 is
            // passed on as 7 and 0 as 1.
            CalendarTab.CalendarContent((DiaryViewModel) captured, (Editor) composer, ChangeFlags.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
