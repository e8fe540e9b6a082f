/*
 * Three-argument function type joining Kotlin's Function3 with the project's callable interfaces.
 */
package app.core;

public interface TernaryFunction extends CallableBase, kotlin.jvm.functions.Function3, Lambda3 {
    Object invoke(Object o, Object o2, Object o3);
}
