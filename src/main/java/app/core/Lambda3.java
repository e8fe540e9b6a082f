// Kotlin's Function3; TernaryFunction is one.
package app.core;

import kotlin.jvm.functions.Function3;

/**
 * Unlike Lambda1 and Lambda2 there is no default invoke here, so implementers write Function3's
 * invoke directly.
 */
public interface Lambda3 extends Function3, AnyFunction {
}
