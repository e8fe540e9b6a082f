// androidx.collection's ScatterSet as its forEach reads it: the element slots and the metadata words.
package app.core;

import androidx.collection.ScatterSet;

public final class SlotMap {
    public final Object[] slots;
    public final long[] controls;

    /**
     * Keeps the set's own arrays by reference, so writes into them show up here.
     */
    public SlotMap(ScatterSet set) {
        this.slots = set.elements;
        this.controls = set.metadata;
    }
}
