// The inlined Layout's key-hash lines (Updater.setKeyHash), its content and node end (s), and Kotlin's string concatenation (g, h) under their short names.
package app.core;

import androidx.compose.runtime.Composer;

public final class j42 {
    /**
     * u passes its five arguments to Updater.setKeyHash in the same order and adds nothing.
     */
    public static void u(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    /** The inlined Box's content (a plain composable lambda) and the end of its node. */
    public static void s(int changed, ComposableLambdaRef content, LoweredComposer composer, boolean isNode) {
        // The content runs first and p second, so everything the content emits falls before the
        // end that p records.
        content.invoke(composer, changed);
        composer.p(isNode);
    }

    /**
     * The int is appended with Java's string conversion, so g("id", -7) gives "id-7".
     */
    public static String g(String prefix, int value) {
        return prefix + value;
    }

    /**
     * A null part shows up as the text null, so h("a", null, "c") gives "anullc".
     */
    public static String h(String a, String b, String c) {
        return a + b + c;
    }
}
