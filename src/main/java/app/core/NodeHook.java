package app.core;

/** Another name for UpdateBlock (a block run on Compose's ComposeUiNode), as ScreenLambda types it. */
public interface NodeHook {
}
