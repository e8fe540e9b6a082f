package app.core;

/** Kotlin's Intrinsics (Comparisons). */
public final class Checks extends Comparisons {
}
