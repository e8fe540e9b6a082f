// Compose's Updater (CoroutineUtils.set/ensure), FlowRow (h), geometry's toStringAsFixed(1) (X), updateTransition (Z) and a transition's
// float animation (t, animateFloat's createTransitionAnimation) under their short names.
package app.core;

import androidx.compose.runtime.Composer;

public final class ee0 {
    public static void R(Object value, Object setter, Composer composer) {
        // value, setter and composer go to CoroutineUtils.set in the same order.
        CoroutineUtils.set(value, setter, composer);
    }

    public static void N(Composer composer, Object block) {
        CoroutineUtils.ensure(composer, block);
    }

    public static void h(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, Object itemAlignment, int maxItemsInEachRow,
            int maxLines, Object content, Composer composer, int changed) {
        // All arguments, including maxItemsInEachRow and maxLines, pass through to
        // CoroutineUtils.flowRow in the same order.
        CoroutineUtils.flowRow(modifier, horizontalArrangement, verticalArrangement, itemAlignment, maxItemsInEachRow, maxLines, content, composer, changed);
    }

    public static String X(float value) {
        // Rounds to one decimal place before formatting: for example 2.46f becomes "2.5".
        return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
    }

    public static <T> androidx.compose.animation.core.Transition<T> Z(T targetState, String label, Composer composer, int changed, int defaults) {
        // The returned transition moves toward targetState each time this recomposes with a new
        // value; label names it in tooling, and changed and defaults go on unchanged.
        return androidx.compose.animation.core.TransitionKt.updateTransition(targetState, label, composer, changed, defaults);
    }

    public static androidx.compose.runtime.State<Float> t(androidx.compose.animation.core.Transition transition, float initialValue, float targetValue,
            androidx.compose.animation.core.FiniteAnimationSpec<Float> spec, androidx.compose.animation.core.TwoWayConverter converter,
            Composer composer, int changed) {
        // The label is always "FloatAnimation"; the raw Transition and converter types are not
        // checked here, so converter must be Float's and spec a Float spec.
        return androidx.compose.animation.core.TransitionKt.createTransitionAnimation(transition, initialValue, targetValue, spec, converter,
                "FloatAnimation", composer, changed);
    }
}
