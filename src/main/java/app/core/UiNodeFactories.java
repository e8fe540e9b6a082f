// Compose's ComposeUiNode.Constructor (the inlined Layout's node factory) under the name LicenseScreen gives it.
package app.core;

public final class UiNodeFactories {
    public static final CompositeSpec nodeConstructor = CompositeSpec.LAYOUT_NODE;
}
