// Kotlin's LongProgressionIterator as the week strip reads it (its hasNext field): the real iterator.
package app.core;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    private final LongIterator real;
    /**
     * Public and mutable. It mirrors real.hasNext() after construction and after each nextLong,
     * and writing to it changes what hasNext() returns.
     */
    public boolean hasNext;

    LongRangeIterator(LongIterator real) {
        this.real = real;
        // Set at construction so the field is valid before the first nextLong.
        this.hasNext = real.hasNext();
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public long nextLong() {
        long value = real.nextLong();
        // Refreshed after each value is taken, so for 1..2 it stays true after 1 and turns false
        // after 2.
        hasNext = real.hasNext();
        return value;
    }
}
