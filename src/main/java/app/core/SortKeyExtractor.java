// The keys lists are sorted by: kind 8, an event's start (EventFilter); kind 11, a calendar's name (BackgroundWorker's calendar list). KeySelector is another name.
package app.core;

import kotlin.jvm.functions.Function1;

public class SortKeyExtractor implements Function1 {
    public final byte kind;

    public SortKeyExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        // Any kind other than 11 reads start, so such a kind expects a CalendarEvent; a mismatched
        // object throws ClassCastException.
        return kind == 11 ? ((CalendarInfo) event).name : ((CalendarEvent) event).start;
    }
}
