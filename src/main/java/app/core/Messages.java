/*
 * Static helpers under the names the other files call: a message dialog, the protobuf method
 * ordinal, a data-class hash step and the older layout key-hash update.
 */
package app.core;

/** Kotlin's String functions (StringUtils); methodIndex is the ordinal of protobuf-lite's MethodToInvoke from R8's switch-map number (ProtoMessage). */
public final class Messages extends StringUtils {
    /** A message dialog (Navigator.showMessage) under this name (CalendarActionTask cases 16 and 23). */
    public static void show(android.content.Context context, String text, String title) {
        Navigator.showMessage(context, text, title);
    }

    public static int methodIndex(int method) {
        // The switch-map numbers start at 1, so 1 gives ordinal 0.
        return method - 1;
    }

    /** One step of a data class's hashCode: (hash + value's hash) * factor. */
    public static int combine(int value, int hash, int factor) {
        // value 2, hash 1 and factor 31 give (1 + 2) * 31 = 93; overflow wraps around as int
        // arithmetic.
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** The inlined Layout's key-hash update before Compose 1.7 (StyleApplier): the hash is remembered and set on the node. */
    public static void updateNode(int hash, Editor composer, int value, Placement setter) {
        composer.updateRememberedValue(hash);
        // Runs after the hash is remembered and applies the setter to value on the node; setter
        // must also be a Function2, or the cast fails.
        composer.apply(value, (kotlin.jvm.functions.Function2) setter);
    }
}
