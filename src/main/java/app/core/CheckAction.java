// "Проверить" of the Yandex form: the status line is cleared and the account's calendars are loaded anew (AccountSyncTask), which
// reports the result in it.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;
import kotlinx.coroutines.CoroutineScope;

/**
 * On a click, the status message is cleared and AccountSyncTask is started on the form's scope,
 * receiving every form state it needs.
 */
public final class CheckAction implements ClickAction {
    private final CoroutineScope scope;
    private final MutableState message;
    private final GoshaApp app;
    private final MutableState source;
    private final MutableState permission;
    private final MutableState login;
    private final MutableState passwordStored;
    private final MutableState calendars;
    private final MutableState calendarId;

    public CheckAction(CoroutineScope scope, MutableState message, GoshaApp app, MutableState source, MutableState permission,
            MutableState login, MutableState passwordStored, MutableState calendars, MutableState calendarId) {
        this.scope = scope;
        this.message = message;
        this.app = app;
        this.source = source;
        this.permission = permission;
        this.login = login;
        this.passwordStored = passwordStored;
        this.calendars = calendars;
        this.calendarId = calendarId;
    }

    @Override
    public Object run() {
        // Cleared before the launch, so this line never overwrites a result the task writes later.
        message.setValue(null);
        // The states are passed in the order of the task's constructor, so swapping two of them
        // would feed one field's state into another.
        AppComposables.startCoroutineWithDefaults(scope, null, new AccountSyncTask(app, (BooleanState) source, (BooleanState) permission,
                (BooleanState) login, (BooleanState) passwordStored, (BooleanState) message, (BooleanState) calendars,
                (BooleanState) calendarId, null, (byte) 1), 3);
        return Unit.INSTANCE;
    }
}
