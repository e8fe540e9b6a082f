// "Проверить подключение" (kind 0) and "Повторить проверку сохранённого ключа" (kind 1): both run ComposeHelpers.kt's refreshGigaChatStatus.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds everything one click needs, and runs the check again on every call to run, returning Unit.
 */
public final class VerifyAction implements ClickAction {
    private final CoroutineScope scope;
    private final MutableState busy;
    private final MutableState message;
    private final GoshaApp app;
    private final MutableState verified;

    public VerifyAction(CoroutineScope scope, MutableState busy, MutableState message, GoshaApp app, MutableState verified, byte kind) {
        this.scope = scope;
        this.busy = busy;
        this.message = message;
        this.app = app;
        this.verified = verified;
    }

    @Override
    public Object run() {
        // The scope must be a CompositionCoroutineScope, or the click throws ClassCastException.
        // busy, message, app and verified are passed through as they are.
        ComposeHelpersKt.refreshGigaChatStatus((CompositionCoroutineScope) scope, busy, message, app, verified);
        return Unit.INSTANCE;
    }
}
