// Another name for UiNodeElement (Compose's ModifierNodeElement of a UiNode): the base NodeBinding extends.
package app.core;

public abstract class NodeElement extends UiNodeElement {
}
