// Kotlin's IntRange as the date picker holds its year range (the real class is final): the real range.
package app.core;

import kotlin.ranges.IntRange;

public final class YearSpan {
    /**
     * Held as given: YearSpan adds no checks, so an empty range stays empty.
     */
    public final IntRange real;

    YearSpan(IntRange real) {
        this.real = real;
    }
}
