// Compose's Easing under the mascot's name.
package app.core;

import androidx.compose.animation.core.Easing;

/**
 * Adds nothing, so any value of this type drives Compose animations as an Easing.
 */
public interface EasingCurve extends Easing {
}
