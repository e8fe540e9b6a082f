// Compose foundation's BringIntoViewSpec.DefaultScrollAnimationSpec as ContentInViewNode's copy (DragAnimator) animates by it.
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class ScrollSpecs {
    public static final AnimationSpec defaultSpec = BringIntoViewSpec.Companion.getDefaultScrollAnimationSpec();
}
