// The event dialog's confirm button (kind 2): "Закрыть" closes it.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * invoke draws the button, and its click sets the selected event to null, which is what closes the
 * dialog.
 */
public final class CloseLambda implements SuspendFunction {
    private final MutableState selectedEvent;

    public CloseLambda(MutableState selectedEvent, byte kind) {
        this.selectedEvent = selectedEvent;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Buttons.secondary("Закрыть", () -> {
            selectedEvent.setValue(null);
            return Unit.INSTANCE;
        }, null, false, (Composer) composer, 0, 12);
        return Unit.INSTANCE;
    }
}
