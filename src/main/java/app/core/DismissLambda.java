// The dismiss button of the add-event dialog (kind 2) and of the date picker (kind 1): "Отмена" closes it.
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DismissLambda implements SuspendFunction {
    private final ClickAction onDismiss;

    public DismissLambda(ClickAction onDismiss, byte kind) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The trailing 0 is the changed mask, and 12 sets bits 2 and 3 of the defaults mask, the
        // positions of the null and false arguments, so those two take their defaults.
        Buttons.secondary("Отмена", onDismiss, null, false, (Composer) composer, 0, 12);
        return Unit.INSTANCE;
    }
}
