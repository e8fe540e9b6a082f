// Another name for Compose's Modifier.Node (ModifierNodeBase): the base CenterAlignedLayoutNode extends.
package app.core;

/**
 * Adds nothing: all of its behaviour comes from ModifierNodeBase.
 */
public abstract class UiNode extends ModifierNodeBase {
}
