package app.core;

/** Compose's Arrangement.Top under the name ContentLambda gives it. */
public final class LayoutFactories {
    public static final VerticalArrangement factory = Alignments.top;

    private LayoutFactories() {
    }
}
