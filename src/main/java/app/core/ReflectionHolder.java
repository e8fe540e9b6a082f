package app.core;

/** Kotlin's Reflection (ReflectionSupport). */
public final class ReflectionHolder extends ReflectionSupport {
}
