// Compose's ComposableLambda (composableLambdaInstance, rememberComposableLambda); invokeWithScope is its three-argument invoke.
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Implements both arities, so one wrapper can stand for a lambda with or without a scope; calling
 * an arity that real lacks throws ClassCastException.
 */
public final class ComposableLambdaRef implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>, FunctionBase<Object> {
    public final Object real;

    public ComposableLambdaRef(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, Editor.content(block)));
    }

    ComposableLambdaRef(Object real) {
        this.real = real;
    }

    public Object invokeWithScope(Object scope, Object composer, int changed) {
        return invoke(scope, composer, changed);
    }

    @Override
    public int getArity() {
        // Reports real's arity rather than this wrapper's, which implements two arities.
        return TypeIntrinsics.getFunctionArity(real);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) real).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) real).invoke(scope, composer, changed);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and the hash follow real, so two wrappers around the same ComposableLambda
        // compare equal; other must itself be a ComposableLambdaRef.
        return other instanceof ComposableLambdaRef && real.equals(((ComposableLambdaRef) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }
}
