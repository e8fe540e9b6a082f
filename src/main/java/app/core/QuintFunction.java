package app.core;

/**
 * Five untyped arguments in, one untyped result out.
 */
public interface QuintFunction extends Marker2, kotlin.jvm.functions.Function5 {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
