package app.core;

/** Kotlin's Reflection.renderLambdaToString (ReflectionSupport). */
public final class LambdaRenderer extends ReflectionSupport {
}
