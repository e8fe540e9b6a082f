// The save lambda of ProtoFields' propertyR, a value saver Compose 1.7.6 lacks: the value is kept as is (Descriptor.saveLambda(null)); Codec.DEFAULT restores it.
package app.core;

import kotlin.jvm.functions.Function2;

public final class ValueKind implements Function2 {
    /**
     * One shared instance.
     */
    public static final ValueKind DEFAULT = new ValueKind();

    /**
     * Built once for each instance. invoke hands every scope and value straight to it, so
     * ValueKind saves exactly what that lambda saves.
     */
    private final Function2 real = Descriptor.saveLambda(null);

    @Override
    public Object invoke(Object scope, Object value) {
        return real.invoke(scope, value);
    }
}
