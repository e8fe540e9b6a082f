package app.core;

/** Another name for UpdateBlock (a block run on Compose's ComposeUiNode). */
public interface HashApplier {
}
