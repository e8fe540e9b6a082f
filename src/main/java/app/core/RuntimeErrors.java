// Kotlin's error() (Log2) under the name the snapshot code calls.
package app.core;

public final class RuntimeErrors extends Log2 {
    public static void illegalState(String message) {
        error(message);
    }
}
