/*
 * Applies Compose's alpha modifier to the real modifier behind the app's type and wraps the result
 * back, so callers keep chaining on app types.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

/** Compose's alpha modifier under the name the files give it. */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static ComposeModifier alpha(Modifier modifier, float alpha) {
        return UiModifier.wrap(AlphaKt.alpha(UiModifier.real(modifier), alpha));
    }
}
