/*
 * Wraps a source sequence as a lazy map or, through the three-argument constructor, a lazy filter.
 * Nothing runs at construction; each iterator walks the source again and applies the function to
 * each element as it is pulled.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Kotlin's TransformingSequence (map); with a kind byte (the merged class's), its FilteringSequence
 * (filter).
 */
public final class DerivedSequence implements Sequence {
    public final Sequence sequence;

    public DerivedSequence(Sequence source, Function1 transform) {
        this.sequence = SequencesKt.map(source, transform);
    }

    public DerivedSequence(Sequence source, Function1 predicate, byte kind) {
        this.sequence = SequencesKt.filter(source, predicate);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
