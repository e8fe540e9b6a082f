// "Разрешить доступ": asks for the calendar permissions (READ_CALENDAR, WRITE_CALENDAR) through the settings' launcher.
package app.core;

import kotlin.Unit;

public final class PermissionAction implements ClickAction {
    private final PermissionCallback launcher;

    public PermissionAction(PermissionCallback launcher, byte kind) {
        this.launcher = launcher;
    }

    @Override
    public Object run() {
        // Both permission names go in one array, passed in a single launch call. The launcher's
        // contract decides how the result comes back.
        launcher.launch(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});
        return Unit.INSTANCE;
    }
}
