// The comparators lists are sorted with: kinds 0 and 2 order by the selector's key (Kotlin's compareBy), kind 1 is the given comparator, then the title.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public class SortKey implements Comparator {
    public final Object inner;
    public final byte kind;

    public SortKey(Object inner, byte kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Every kind other than 1, not only 0 and 2, treats inner as a key selector.
        if (kind != 1) {
            return ComparisonsKt.compareValuesBy(a, b, (Function1) inner);
        }
        int order = ((Comparator) inner).compare(a, b);
        // Ties break on title, so both values must be CalendarEvent; compareValues orders a null
        // title before any other.
        return order != 0 ? order : ComparisonsKt.compareValues(((CalendarEvent) a).title, ((CalendarEvent) b).title);
    }
}
