// Compose's ModifierNodeElement of a UiNode (Modifier.Node) under the name ShapeBorderElement extends (NodeBinding too).
package app.core;

import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Adds nothing; subclasses supply create and update for the UiNode they build.
 */
public abstract class UiNodeElement extends ModifierNodeElement<UiNode> {
}
