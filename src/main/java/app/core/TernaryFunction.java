package app.core;

/**
 * Three-argument callback; callers cast arguments and result.
 */
public interface TernaryFunction extends Marker2 {
    Object invoke(Object o, Object o2, Object o3);
}
