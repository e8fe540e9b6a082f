/*
 * Acts as a click handler with three behaviours, chosen by the constructor used, and each launches
 * one background task in the given scope. The three tasks start a voice session, submit a report
 * from text and/or recorded audio, or save account credentials and resync calendars. The same
 * fields hold different states or objects depending on stateIndex, and run casts them to match.
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class VoiceSessionRunnable implements ClickAction {

    /**
     * Holds a Context for stateIndex 0 and 1 and a BooleanState for 2; listener and settings also
     * change type with the mode.
     */
    public final Object context;
    public final Object settings;
    public final BooleanState enabledState;
    public final BooleanState loadingState;
    public final Object listener;
    public final BooleanState statusState;
    public final BooleanState appPasswordState;
    public final CoroutineScope coroutineScope;
    public final byte stateIndex;
    public final GoshaApp app;
    public final BooleanState textState;

    /**
     * Sets stateIndex 1, report submission: listener is the action passed to the submit task, and
     * settings is the report event.
     */
    public VoiceSessionRunnable(CoroutineScope coroutineScope, BooleanState textState, BooleanState appPasswordState, BooleanState enabledState, BooleanState loadingState, BooleanState statusState, Context context, GoshaApp app, ClickAction listener, ReportEvent settings) {
        this.stateIndex = 1;
        this.coroutineScope = coroutineScope;
        this.textState = textState;
        this.appPasswordState = appPasswordState;
        this.enabledState = enabledState;
        this.loadingState = loadingState;
        this.statusState = statusState;
        this.context = context;
        this.app = app;
        this.listener = listener;
        this.settings = settings;
    }

    /**
     * Sets stateIndex 0, voice session: listener and settings are further states handed to the
     * session task.
     */
    public VoiceSessionRunnable(CoroutineScope coroutineScope, BooleanState textState, GoshaApp app, Context context, BooleanState appPasswordState, BooleanState enabledState, BooleanState loadingState, BooleanState statusState, BooleanState listener, BooleanState settings) {
        this.stateIndex = 0;
        this.coroutineScope = coroutineScope;
        this.textState = textState;
        this.app = app;
        this.context = context;
        this.appPasswordState = appPasswordState;
        this.enabledState = enabledState;
        this.loadingState = loadingState;
        this.statusState = statusState;
        this.listener = listener;
        this.settings = settings;
    }

    /**
     * Sets stateIndex 2, account settings: the MutableState arguments are cast to BooleanState, so
     * each must actually be one.
     */
    public VoiceSessionRunnable(GoshaApp app, CoroutineScope coroutineScope, MutableState textState, MutableState appPasswordState, MutableState enabledState, MutableState loadingState, MutableState statusState, MutableState listener, MutableState settings, MutableState context) {
        this.stateIndex = 2;
        this.app = app;
        this.coroutineScope = coroutineScope;
        this.textState = (BooleanState) textState;
        this.appPasswordState = (BooleanState) appPasswordState;
        this.enabledState = (BooleanState) enabledState;
        this.loadingState = (BooleanState) loadingState;
        this.statusState = (BooleanState) statusState;
        this.listener = listener;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Object run() {
        byte index = stateIndex;
        BooleanState passwordState = appPasswordState;
        Unit done = Unit.INSTANCE;
        CoroutineScope scope = coroutineScope;

        switch (index) {
            case 0: {
                Context ctx = (Context) context;
                BooleanState listenerState = (BooleanState) listener;
                BooleanState settingsState = (BooleanState) settings;

                // The text state is set to true before the session task is launched; the task
                // receives it along with the other states.
                textState.setValue(true);
                AppComposables.startCoroutineWithDefaults(scope, null, new VoiceSessionTask(app, ctx, passwordState, enabledState, loadingState, statusState, textState, listenerState, settingsState, null), 3);
                return done;
            }
            case 1: {
                Context ctx = (Context) context;
                ClickAction action = (ClickAction) listener;
                ReportEvent event = (ReportEvent) settings;
                String text = StringUtils.trim((String) textState.getValue()).toString();
                File file = (File) appPasswordState.getValue();
                // Audio counts only when enabledState is true and the file held in
                // appPasswordState exists; a null file or a deleted recording leaves text only.
                boolean hasAudio = (Boolean) enabledState.getValue() && file != null && file.exists();

                boolean blank = StringUtils.isBlank(text);
                BooleanState errorState = loadingState;
                // With blank trimmed text and no audio, the loading state receives a user-facing
                // error message and nothing is launched; input of only spaces with no recording
                // stops here.
                if (blank && !hasAudio) {
                    errorState.setValue("Расскажите голосом или напишите хотя бы пару слов");
                } else {
                    BooleanState busyState = statusState;
                    // The busy flag is raised and the error cleared before the submit task starts,
                    // and the task receives both states.
                    VoiceScreens.updateFlag((ObservableValue) busyState, true);
                    errorState.setValue(null);
                    AppComposables.startCoroutineWithDefaults(scope, null, new ReportSubmitTask(file, ctx, text, app, action, hasAudio, event, errorState, busyState, null), 3);
                }
                return done;
            }
            default: {
                BooleanState listenerState = (BooleanState) listener;
                BooleanState settingsState = (BooleanState) settings;
                BooleanState contextState = (BooleanState) context;
                AppSettings appSettings = app.getSettings();
                String login = (String) textState.getValue();
                // The trimmed login is written to preferences asynchronously through apply.
                appSettings.prefs.edit().putString("yandex_login", StringUtils.trim(login).toString()).apply();

                // A blank password field leaves any stored password untouched, so saving only the
                // login keeps the old secret.
                if (!StringUtils.isBlank((String) appPasswordState.getValue())) {
                    app.getSecrets().put("yandex_app_password", (String) appPasswordState.getValue());
                }

                // The field is cleared after storing, and enabledState then shows whether any
                // password is stored, including one kept from earlier.
                appPasswordState.setValue("");
                enabledState.setValue(app.getSecrets().prefs.contains("yandex_app_password"));
                CalDavClient client = app.yandex;
                if (client != null) {
                    // The client's cached home path, calendar list and href/id maps are reset
                    // before the sync task launches, so that task starts without earlier calendar
                    // data.
                    client.calendarHomePath = null;
                    client.calendars = EmptyList.INSTANCE;
                    client.hrefToId.clear();
                    client.idToHref.clear();
                    loadingState.setValue(null);
                    AppComposables.startCoroutineWithDefaults(scope, null, new AccountSyncTask(app, statusState, listenerState, textState, enabledState, loadingState, settingsState, contextState, null, (byte) 1), 3);
                    return done;
                } else {
                    // With no client, throwUninitialized reports the uninitialized field and no
                    // task is started.
                    Comparisons.throwUninitialized("yandex");
                    throw null;
                }

            }
        }
    }

}
