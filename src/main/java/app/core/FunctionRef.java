// Kotlin's KFunction, as a remembered function reference is cast before its call (ComposeLambda 5).
package app.core;

import kotlin.reflect.KFunction;

/**
 * Adds nothing to KFunction, and only a class that names FunctionRef can be cast to it, not just
 * any KFunction.
 */
public interface FunctionRef extends KFunction {
}
