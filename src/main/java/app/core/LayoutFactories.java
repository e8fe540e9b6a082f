/*
 * Exposes Arrangements.top as one static field, factory, on a class that is never instantiated.
 */
package app.core;

/** Compose's Arrangement.Top under the name ContentLambda gives it. */
public final class LayoutFactories {
    public static final VerticalArrangement factory = Arrangements.top;

    private LayoutFactories() {
    }
}
