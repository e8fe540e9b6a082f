// Compose's window-insets paddings under their short names: K statusBarsPadding, F navigationBarsPadding; I rememberCompositionContext.
package app.core;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;

public final class o7 {
    /**
     * K and F differ only in which insets they pad by: each takes the real modifier out of its
     * wrapper, adds the padding, and wraps the result again.
     */
    public static ComposeModifier K(Modifier modifier) {
        return UiModifier.wrap(WindowInsetsPadding_androidKt.statusBarsPadding(UiModifier.real(modifier)));
    }

    public static ComposeModifier F(Modifier modifier) {
        return UiModifier.wrap(WindowInsetsPadding_androidKt.navigationBarsPadding(UiModifier.real(modifier)));
    }

    public static androidx.compose.runtime.CompositionContext I(androidx.compose.runtime.Composer composer) {
        // The context is remembered at this call site, so recompositions receive the same one, and
        // compositions created from it inherit the composition locals in scope here.
        return androidx.compose.runtime.ComposablesKt.rememberCompositionContext(composer, 0);
    }
}
