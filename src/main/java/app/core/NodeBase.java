// Another name for Compose's Modifier.Node (Animatable): the base MinSizeNode extends.
package app.core;

public abstract class NodeBase extends Animatable {
}
