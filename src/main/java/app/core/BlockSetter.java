package app.core;

/** Another name for NodeSetter (a setter of Compose's ComposeUiNode). */
public interface BlockSetter {
}
