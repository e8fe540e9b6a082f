package app.core;

/**
 * Five untyped arguments in, one untyped result out.
 */
public interface QuintFunction extends FunctionMarker {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
