/*
 * Two fixed constants, each pairing a one-letter key with a display label. The static values list
 * wraps the constants in declaration order, MALE first, and is built once when the class loads.
 */
package app.core;

/** The persona's gender: key is what the cloud server gets, label what settings store and show. */
public enum Gender {
    MALE("m", "Мужской"),
    FEMALE("f", "Женский");

    public static final EnumLookup Companion = new EnumLookup();
    public static final EnumEntryList values = new EnumEntryList(values());

    public final String key;
    public final String label;

    Gender(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
