// Compose foundation's LocalBringIntoViewSpec as ContentInViewNode's copy (DragAnimator) reads it when it was given no spec.
package app.core;

import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SpringDefaults {
    public static final ProvidableCompositionLocal DEFAULT = BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec();
}
