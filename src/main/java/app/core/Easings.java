// Compose's LinearEasing and Ease (cubic-bezier 0.25, 0.1, 0.25, 1) under the mascot's names.
package app.core;

import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class Easings {
    /**
     * Each method reference makes a new wrapper object, so these give the same outputs as
     * Compose's easings without being the same instances.
     */
    public static final EasingCurve LINEAR = EasingKt.getLinearEasing()::transform;
    public static final BezierEasing EASE = EasingFunctionsKt.getEase()::transform;

    private Easings() {
    }
}
