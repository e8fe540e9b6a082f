// Log2 (Kotlin's error() and the standard library's exceptions) under another name.
package app.core;

public final class Iterators extends Log2 {
}
