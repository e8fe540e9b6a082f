/*
 * Lets function objects report arity under either name; overriding neither makes each default call
 * the other until the stack overflows.
 */
package app.core;

import kotlin.jvm.internal.FunctionBase;

/**
 * Kotlin's FunctionBase: a function object's arity. The files call it getArity or getKind: an
 * implementation overrides one of them, and each name reaches it.
 */
public interface Indexed extends FunctionBase {
    @Override
    default int getArity() {
        return getKind();
    }

    default int getKind() {
        return getArity();
    }
}
