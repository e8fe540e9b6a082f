/*
 * Keeps two static entry points that pass a node's composite key hash, the composers, the setter
 * and the block to Updater.setKeyHash unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** The inlined Layout's key-hash lines (Updater.setKeyHash) under this name. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /**
     * Arguments go through in the same order they arrive.
     */
    public static void applyKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    /**
     * Forwards exactly as applyKeyHash does, so the two calls have the same effect.
     */
    public static void setKeyHashAndInit(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }
}
