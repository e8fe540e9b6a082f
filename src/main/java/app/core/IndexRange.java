/*
 * Ints from first to last with step 1; if first is greater than last, the range is empty.
 */
package app.core;

import kotlin.ranges.IntProgression;

/** Kotlin's IntRange: the ints from first to last, both included. */
public final class IndexRange extends IntProgression {
    public IndexRange(int first, int last) {
        super(first, last, 1);
    }
}
