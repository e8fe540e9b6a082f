/*
 * Captures every argument of one NoteScreens.drawNoteCard call so the recompose scope can replay
 * it. The constructor stores the event, modifier, flags and both actions as given, narrowing the
 * two masks. invoke casts its first argument to the Editor the card draws with and repeats the
 * call with the same values, returning Unit. Nothing beyond these final fields is kept, so every
 * invoke draws the same card.
 */
package app.core;

import kotlin.Unit;

public final class EventCardRestart implements SuspendFunction {
    public final short changed;
    public final byte defaults;
    public final boolean showDate;
    public final CalendarEvent event;
    public final UiModifier style;
    public final ClickAction firstAction;
    public final ClickAction secondAction;
    /**
     * Boxed Integer, so it can hold null, and it is passed to drawNoteCard as is.
     */
    public final Integer number;

    /**
     * changed is narrowed to short and defaults to byte, keeping only their low 16 and 8 bits; for example
     * 0x10001 becomes 1.
     */
    public EventCardRestart(CalendarEvent calendarEvent, UiModifier elementStyle, boolean showDate, Integer number, ClickAction clickAction, ClickAction clickAction2, int changed, int defaults) {
        this.event = calendarEvent;
        this.style = elementStyle;
        this.showDate = showDate;
        this.number = number;
        this.firstAction = clickAction;
        this.secondAction = clickAction2;
        this.changed = (short) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // A composer of any other type throws ClassCastException here.
        Editor it = (Editor) composer;
        // The low bit of changed is forced on before ChangeFlags.updateChangedFlags; defaults passes through
        // unchanged.
        NoteScreens.drawNoteCard(this.event, this.style, this.showDate, this.number, this.firstAction, this.secondAction, it, ChangeFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
