/*
 * A fixed-size list view over the array it is given, which is not copied. get and size read the
 * array directly. AbstractList makes add, set and remove throw UnsupportedOperationException, and
 * an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package app.core;

import java.util.AbstractList;

/** The entries of an enum, in declaration order (Kotlin's EnumEntries). */
public class EnumEntryList extends AbstractList {
    public final Object[] entries;

    public EnumEntryList(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
