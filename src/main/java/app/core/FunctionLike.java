package app.core;

/** Kotlin's KFunction as the copies use it: a resolved function reference (no member is called). */
public interface FunctionLike extends CallableTarget {
}
