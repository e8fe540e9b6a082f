// Kotlin's Function2 (TwoArgFunction) whose one method the files call apply (StyleApplier and the content it wraps).
package app.core;

public interface BinaryFunction extends TwoArgFunction {
    Object apply(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }
}
