package app.core;

import kotlin.Unit;

public final class EventCardRestart implements Collector {
    public final short changed;
    public final byte defaults;
    public final boolean enabled;
    public final CalendarEvent event;
    public final UiModifier style;
    public final ClickAction firstAction;
    public final ClickAction secondAction;
    public final Integer rv;

    /**
     * i is narrowed to short and i2 to byte, keeping only their low 16 and 8 bits; for example
     * 0x10001 becomes 1.
     */
    public EventCardRestart(CalendarEvent calendarEvent, UiModifier elementStyle, boolean z, Integer num, ClickAction clickAction, ClickAction clickAction2, int i, int i2) {
        this.event = calendarEvent;
        this.style = elementStyle;
        this.enabled = z;
        this.rv = num;
        this.firstAction = clickAction;
        this.secondAction = clickAction2;
        this.changed = (short) i;
        this.defaults = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Editor it = (Editor) obj;
        // The low bit of changed is forced on before updateChangedFlags; defaults passes through
        // unchanged.
        NoteScreens.drawNoteCard(this.event, this.style, this.enabled, this.rv, this.firstAction, this.secondAction, it, ChangeFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
