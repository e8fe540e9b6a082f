// ComposeUiNode.Constructor (CompositeSpec) under its short name.
package app.core;

public final class w71 {
    public static final CompositeSpec T = CompositeSpec.LAYOUT_NODE;
}
