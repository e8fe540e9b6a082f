// "Вернуть доступ для физлиц": the GigaChat scope back to GIGACHAT_API_PERS; the token of the old scope is dropped.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

public final class RestoreAction implements ClickAction {
    private final GoshaApp app;
    private final MutableState accessType;

    public RestoreAction(GoshaApp app, MutableState accessType, byte kind) {
        this.app = app;
        this.accessType = accessType;
    }

    @Override
    public Object run() {
        // The scope is stored before the token cache is cleared, so no token cached for the old
        // scope outlives the switch.
        app.getSettings().prefs.edit().putString("scope", "GIGACHAT_API_PERS").apply();
        app.getGigaChat().clearTokenCache();
        // The state receives the same string as the preference, so the UI shows the scope now
        // stored.
        accessType.setValue("GIGACHAT_API_PERS");
        return Unit.INSTANCE;
    }
}
