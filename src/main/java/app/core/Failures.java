// A failed cast (Preconditions.fail) under the name the data-migration step calls.
package app.core;

public final class Failures extends Preconditions {
    public static void unexpectedElement() {
        // Only forwards to the inherited Preconditions.fail, with no arguments.
        fail();
    }
}
