// Compose's Shape as the lowered code types it (the card's shape, ConsentPageLambda kind 10).
package app.core;

import androidx.compose.ui.graphics.Shape;

/**
 * Adds no members; any cw2 can be passed where Compose takes a Shape.
 */
public interface cw2 extends Shape {
}
