// Kotlin's Function0 (the lowered code's click and action lambdas); ClickAction is one.
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Adds no members, so implementers write Function0's invoke themselves, as LaterAction does.
 */
public interface Lambda0 extends Function0, AnyFunction {
}
