// Another name for Compose's Modifier.Node (Animatable): the base CenterAlignedLayoutNode extends.
package app.core;

public abstract class UiNode extends Animatable {
}
