/*
 * Four static pass-throughs to Updater: set and provide perform the same set, and attach and
 * provideEmpty the same reconcile, so each pair differs only in name. The private constructor
 * prevents instances.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** A holder of static functions; here Compose's Updater (the node update of an inlined Layout) under this name. */
public final class Results {
    private Results() {
    }

    public static void set(Object value, Object setter, Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void provide(Object value, Object setter, Composer composer) {
        Updater.set(value, setter, composer);
    }

    public static void attach(Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }

    public static void provideEmpty(Composer composer, Object block) {
        Updater.reconcile(composer, block);
    }
}
