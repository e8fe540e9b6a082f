// Another name for Comparisons (Kotlin's Intrinsics.areEqual), as StyleApplier calls it.
package app.core;

public class Equality extends Comparisons {
}
