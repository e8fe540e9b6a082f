/*
 * Yields a regex's matches over an input lazily: the first search starts at index 0, each later
 * element is the previous match's nextMatch, and the sequence ends when a step returns null.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's Regex.findAll sequence: the first match, then each match's next one. */
public final class MatchSequence implements Sequence {
    public final Sequence sequence;

    public MatchSequence(RegexPattern pattern, CharSequence input) {
        // Each iteration calls this again and builds a fresh Matcher, so the sequence can be
        // iterated more than once.
        Function0<RegexMatchResult> first = () -> RegexMatching.findNext(pattern.regex.toPattern().matcher(input), 0, input);
        Function1<RegexMatchResult, RegexMatchResult> next = RegexMatchResult::nextMatch;
        this.sequence = SequencesKt.generateSequence(first, next);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
