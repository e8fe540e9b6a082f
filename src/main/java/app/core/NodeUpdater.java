/*
 * Forwards a Layout's node updates to Updater. set passes a value with the setter that applies it,
 * and apply passes a whole block; nothing is kept between calls.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** Compose's Updater (the node update of an inlined Layout) under this name. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object value, Object setter, Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void apply(Composer composer, Object block) {
        // apply calls Updater.reconcile, taking the composer first.
        Updater.reconcile(composer, block);
    }
}
