// Kotlin's LongRange (first..last, step 1) as the week strip builds it; its iterator is a LongRangeIterator.
package app.core;

public class LongProgression extends kotlin.ranges.LongProgression {
    public LongProgression(long first, long last) {
        // The step is fixed at 1, and first greater than last gives an empty range, so 5..3 yields
        // nothing.
        super(first, last, 1L);
    }

    @Override
    public LongRangeIterator iterator() {
        // Wraps the stdlib iterator so callers can read hasNext as a field.
        return new LongRangeIterator(super.iterator());
    }
}
