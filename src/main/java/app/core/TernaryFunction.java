package app.core;

/**
 * Three-argument callback; callers cast arguments and result.
 */
public interface TernaryFunction extends Marker2, kotlin.jvm.functions.Function3, Lambda3 {
    Object invoke(Object o, Object o2, Object o3);
}
