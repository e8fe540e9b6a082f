// Compose's onSizeChanged under the name UiStateAction kind 3 gives it.
package app.core;

import androidx.compose.ui.Modifier;

public final class PointerModifiers {
    /**
     * The modifier and handler go to FrameCallsKt.onSize, whose result is returned unchanged.
     */
    public static ComposeModifier withHandler(Modifier modifier, Consumer handler) {
        return FrameCallsKt.onSize(modifier, handler);
    }
}
