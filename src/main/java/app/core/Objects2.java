package app.core;

/** Another name for Comparisons (Kotlin's Intrinsics). */
public class Objects2 extends Comparisons {
}
