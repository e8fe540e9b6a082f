package app.core;

/** Another name for CompositeSpec (Compose's ComposeUiNode.Constructor). */
public interface Factory {
}
