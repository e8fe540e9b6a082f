// The calendar source's chip click: the source ("yandex" or "device") is stored and shown, with the target calendar stored for
// that source; the status line is cleared.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

/**
 * Handles a source chip click, with all three states shared with the settings screen that created
 * it.
 */
public final class CalendarLoader implements ValueCallback {
    private final GoshaApp app;
    private final MutableState source;
    private final MutableState calendarId;
    private final MutableState message;

    public CalendarLoader(GoshaApp app, MutableState source, MutableState calendarId, MutableState message) {
        this.app = app;
        this.source = source;
        this.calendarId = calendarId;
        this.message = message;
    }

    @Override
    public Object invoke(Object key) {
        // key must be a String, or the cast below throws.
        AppSettings settings = app.getSettings();
        // apply() updates the in-memory preferences at once and writes to disk later. A read of
        // calendar_source right after it already returns the new key.
        settings.prefs.edit().putString("calendar_source", (String) key).apply();
        source.setValue(key);
        // Read after the edit, so the calendar id follows the newly stored source.
        calendarId.setValue(settings.getCalendarId());
        // Clearing the message drops any status left over from the previous source.
        message.setValue(null);
        return Unit.INSTANCE;
    }
}
