/*
 * Iterates a flat array that stores keys and values in alternating slots. Each step advances two
 * places, e.g. index 4 returns elements 4 and 5 and moves on to 6, and wraps the pair in a
 * PairEntry with the shared factory.
 */
package app.core;

public final class PairIterator extends ArrayIterator {
    public final PairFactory pairFactory;

    public PairIterator(PairFactory pairFactory) {
        this.pairFactory = pairFactory;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object[] objArr = this.elements;
        Object key = objArr[i];
        Object value = objArr[i + 1];
        return new PairEntry(this.pairFactory, key, value);
    }
}
