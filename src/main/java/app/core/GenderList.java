package app.core;

import java.util.AbstractList;

/** The entries of an enum, in declaration order (Kotlin's EnumEntries); EventList is another name. */
public class GenderList extends AbstractList {
    public final Object[] entries;

    public GenderList(Object[] entries) {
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
