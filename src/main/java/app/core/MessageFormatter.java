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
}
