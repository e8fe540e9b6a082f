/*
 * Linear search over Gender.values for the entry whose label equals the given name; returns the
 * first match, or null when none matches, including when name is null.
 */
package app.core;

public final class EnumLookup {
    public static Gender findByName(String name) {
        EnumEntryList entries = Gender.values;
        EntriesIterator iterator = new EntriesIterator(entries, (byte) 0);
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object next = iterator.next();
            if (((Gender) next).label.equals(name)) {
                return (Gender) next;
            }
        }
    }
}
