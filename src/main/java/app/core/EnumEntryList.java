// The entries of an enum, in declaration order (Kotlin's EnumEntries): another name for GenderList.
package app.core;

public class EnumEntryList extends GenderList {
    public EnumEntryList(Object[] entries) {
        super(entries);
    }
}
