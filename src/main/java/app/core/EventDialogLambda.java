// The event dialog's buttons ("Рассказать", "Удалить"): another name for LicenseScreen (kind 1).
package app.core;

import androidx.compose.runtime.MutableState;
import ru.solvonia.gosha.GoshaApp;

public final class EventDialogLambda extends LicenseScreen {
    public EventDialogLambda(CalendarEvent event, GoshaApp app, DiaryViewModel vm, MutableState report, MutableState selectedEvent, MutableState toast) {
        // The three MutableState arguments are cast to StateCell, so each must also be a StateCell
        // or ClassCastException is thrown. The other arguments pass through in the same order.
        super(event, app, vm, (StateCell) report, (StateCell) selectedEvent, (StateCell) toast);
    }
}
