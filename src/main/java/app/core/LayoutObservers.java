// Compose's onGloballyPositioned (onChange: the layout coordinates handed to the consumer) under the name ScreenLambda calls it.
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

public final class LayoutObservers {
    private LayoutObservers() {
    }

    public static Modifier onChange(Modifier modifier, Consumer onPositioned) {
        // The app modifier is unwrapped to Compose's own Modifier first. Compose then hands
        // onPositioned the LayoutCoordinates after each layout pass in which the position may have
        // changed.
        return OnGloballyPositionedModifierKt.onGloballyPositioned(UiModifier.real(modifier), onPositioned);
    }
}
