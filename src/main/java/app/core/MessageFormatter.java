package app.core;

import androidx.compose.runtime.Composer;

/** A holder of static functions; here the inlined Layout's key-hash lines (Updater.setKeyHash) under this name. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static void setKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    public static void updateKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    public static void update(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    // A Kotlin data class's hashCode step for an Int part, (base + value) * factor, and the start of
    // its toString.
    public static int mixInt(int value, int base, int factor) {
        return (base + value) * factor;
    }

    public static int combineHash(int value, int base, int factor) {
        return mixInt(value, base, factor);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
