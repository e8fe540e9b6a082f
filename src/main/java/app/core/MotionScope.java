// Compose foundation's ScrollScope as SuspendState (the snap animation's frame) names it.
package app.core;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * Adds no members, so an implementer is just a ScrollScope typed for Motion.animate.
 */
public interface MotionScope extends ScrollScope {
}
