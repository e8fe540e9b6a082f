package app.core;

/** Another name for CompositeSpec (Compose's ComposeUiNode.Constructor). */
public interface om0 extends kotlin.jvm.functions.Function0<Object> {
}
