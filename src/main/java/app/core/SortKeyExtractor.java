// The key EventFilter sorts a day's events by (kind 8: the event's start).
package app.core;

import kotlin.jvm.functions.Function1;

public final class SortKeyExtractor implements Function1 {
    public final byte kind;

    public SortKeyExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return ((CalendarEvent) event).start;
    }
}
