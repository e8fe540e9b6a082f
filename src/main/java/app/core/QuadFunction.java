/*
 * Four-argument callable that also satisfies Kotlin's Function4 through its invoke method.
 */
package app.core;

public interface QuadFunction extends CallableBase, kotlin.jvm.functions.Function4 {
    Object invoke(Object first, Object second, Object third, Object fourth);
}
