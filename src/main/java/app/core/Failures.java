// A failed cast (Log2.fail) under the name the data-migration step calls.
package app.core;

public final class Failures extends Log2 {
    public static void unexpectedElement() {
        fail();
    }
}
