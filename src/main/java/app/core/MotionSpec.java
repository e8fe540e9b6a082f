// Compose's AnimationSpec as SuspendState (the snap animation's frame) names it.
package app.core;

import androidx.compose.animation.core.AnimationSpec;

/**
 * Adds no members, so an implementer is just an AnimationSpec typed for Motion.animate.
 */
public interface MotionSpec extends AnimationSpec {
}
