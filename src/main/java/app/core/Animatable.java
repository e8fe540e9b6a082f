package app.core;

import androidx.compose.ui.Modifier;

/** Another name for Compose's Modifier.Node (the node a modifier element creates). */
public abstract class Animatable extends Modifier.Node {
}
