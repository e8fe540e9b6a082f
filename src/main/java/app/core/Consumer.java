/*
 * The method names form a loop: g calls invoke, then accept, apply, handle and invoke again. An
 * implementation that overrides any one of the last four ends the loop, so every name reaches its
 * code.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1. The files call its one method invoke, accept, apply or handle (Lambda1's g): an
 * implementation overrides one of them, and each name reaches it.
 */
public interface Consumer extends CallableBase, Function1, Lambda1 {
    @Override
    default Object g(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return accept(value);
    }

    default Object accept(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return handle(value);
    }

    /**
     * An implementation must override invoke, accept, apply or handle, because overriding g alone
     * leaves the others cycling until StackOverflowError.
     */
    default Object handle(Object value) {
        return invoke(value);
    }
}
