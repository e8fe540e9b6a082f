// Compose's ComposeUiNode.Constructor as LicenseScreen types it: CompositeSpec is one.
package app.core;

/**
 * Adds no members: any Function0 returning Object that also declares this type will do.
 */
public interface NodeConstructor extends kotlin.jvm.functions.Function0<Object> {
}
