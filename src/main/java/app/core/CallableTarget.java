package app.core;

/** Kotlin's KCallable as the copies use it: what a callable reference resolves to (no member is called). */
public interface CallableTarget {
}
