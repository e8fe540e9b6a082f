// Another name for Comparisons (Kotlin's Intrinsics).
package app.core;

public class Objects2 extends Comparisons {
}
