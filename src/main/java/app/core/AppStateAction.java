/*
 * Runs one action against the shared GoshaApp, chosen by the byte mode given at construction. Some
 * modes write a persisted boolean flag, record a stat event or clear state, and return Unit.
 * Others return a service, a credential or a setting read from the app's settings and secrets
 * stores, and mode 11 can return null. Mode 5 builds a ChatReplyService and passes it a second
 * AppStateAction in mode 7, which returns the current persona each time that nested action runs.
 */
package app.core;

import android.content.SharedPreferences;

import ru.solvonia.gosha.GoshaApp;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

public class AppStateAction implements ClickAction {
    /**
     * Selects the branch in run. Values 0 to 18 have their own case, and any other value falls to
     * the default branch, which clears the inbox.
     */
    public final byte mode;
    public final GoshaApp app;

    /**
     * The app comes first and the mode second, the reverse of the field order.
     */
    public AppStateAction(GoshaApp goshaApp, byte b) {
        this.mode = b;
        this.app = goshaApp;
    }

    @Override
    public final Object run() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        OverviewResult overviewResult = null;
        GoshaApp goshaApp = this.app;
        switch (b) {
            case 0:
                DataStore dataStore = goshaApp.consultMode;
                Boolean valueOf = Boolean.FALSE;
                dataStore.getClass();
                // Case 0 stores false in consultMode and case 1 stores true. The first argument to
                // set is null in every flag write in this class.
                dataStore.set(null, valueOf);
                return unit;
            case 1:
                DataStore dataStore2 = goshaApp.consultMode;
                Boolean valueOf2 = Boolean.TRUE;
                dataStore2.getClass();
                dataStore2.set(null, valueOf2);
                return unit;
            case 2:
                int i = GoshaApp.ZERO;
                // Cases 2, 8 and 10 each record a different StatEvent (NOTES, EVENTS, MEETINGS);
                // only case 8 does more work after recording.
                goshaApp.getCloud().recordEvent(StatEvent.NOTES);
                return unit;
            case 3:
                return goshaApp.today;
            case 4:
                int i2 = GoshaApp.ZERO;
                return goshaApp.getPersona();
            case 5:
                // The reply service gets the balance source, the settings and a nested action in
                // mode 7 rather than a persona value, so it can fetch the persona later through
                // run.
                return new ChatReplyService(goshaApp.getBalanceSource(), goshaApp.getSettings(), new AppStateAction(goshaApp, (byte) 7));
            case 6:
                int i11 = GoshaApp.ZERO;
                // Without a stored auth key the default backend is used.
                Object chat;
                // With a stored key, getGigaChat must return a client; a null result goes to
                // throwUninitialized("giga") instead of being returned.
                if (!goshaApp.getSecrets().prefs.contains("gigachat_auth_key")) {
                    chat = (LlmService) goshaApp.defaultChat.getValue();
                } else {
                    chat = goshaApp.getGigaChat();
                    if (chat == null) {
                        Comparisons.throwUninitialized("giga");
                        throw null;
                    }
                }
                return chat;
            case 7:
                int i3 = GoshaApp.ZERO;
                return goshaApp.getPersona();
            case 8:
                int i4 = GoshaApp.ZERO;
                goshaApp.getCloud().recordEvent(StatEvent.EVENTS);
                goshaApp.startSync();
                // Records the event and calls startSync, then launches EventsSync (mode 2) on a
                // scope backed by the Default dispatcher. It returns Unit at once without waiting
                // for that coroutine.
                AppComposables.startCoroutineWithDefaults(Closeables.scope(Dispatchers.getDefault()), null, new EventsSync(goshaApp, null, (byte) 2), 3);
                return unit;
            case 9:
                int i5 = GoshaApp.ZERO;
                // Reads shopItems from whatever CloudState the cloud's state holder holds at this
                // moment, so the result is a snapshot, not a live view.
                return ((CloudState) goshaApp.getCloud().state.getValue()).shopItems;
            case 10:
                int i6 = GoshaApp.ZERO;
                goshaApp.getCloud().recordEvent(StatEvent.MEETINGS);
                return unit;
            case 11:
                int i7 = GoshaApp.ZERO;
                SharedPreferences sharedPreferences = goshaApp.getSettings().prefs;
                // A missing login and a stored null both become "". The result is an
                // OverviewResult of login and password only when both are non-blank: login "" or a
                // blank or missing password gives null.
                String string = sharedPreferences.getString("yandex_login", "");
                if (string == null) {
                    string = "";
                }
                String string2 = goshaApp.getSecrets().getSecret("yandex_app_password");
                if (!StringUtils.isBlank(string) && string2 != null && !StringUtils.isBlank(string2)) {
                    overviewResult = new OverviewResult(string, string2);
                }
                return overviewResult;
            case 12:
                int i8 = GoshaApp.ZERO;
                Object calendar;
                // Only the exact value "device" selects the device calendar; every other source
                // value, including unknown ones, selects the yandex calendar, and either one must
                // be non-null.
                if (goshaApp.getSettings().getCalendarSource().equals("device")) {
                    calendar = goshaApp.deviceCalendar;
                    if (calendar == null) {
                        Comparisons.throwUninitialized("deviceCalendar");
                        throw null;
                    }
                } else {
                    calendar = goshaApp.yandex;
                    if (calendar == null) {
                        Comparisons.throwUninitialized("yandex");
                        throw null;
                    }
                }
                return calendar;
            case 13:
                int i9 = GoshaApp.ZERO;
                return goshaApp.getSecrets().getSecret("gigachat_auth_key");
            case 14:
                int i10 = GoshaApp.ZERO;
                // "GIGACHAT_API_PERS" is used both when the "scope" key is absent and when the
                // stored value comes back null.
                String string3 = goshaApp.getSettings().prefs.getString("scope", "GIGACHAT_API_PERS");
                return string3 == null ? "GIGACHAT_API_PERS" : string3;
            case 15:
                // Clears the pending report by storing null.
                goshaApp.pendingReport.set(null);
                return unit;
            case 16:
                // Case 16 resets dialogShown to false; cases 17 and 18 set onboardingDone to false
                // and true.
                DataStore dataStore3 = goshaApp.dialogShown;
                Boolean valueOf3 = Boolean.FALSE;
                dataStore3.getClass();
                dataStore3.set(null, valueOf3);
                return unit;
            case 17:
                DataStore dataStore4 = goshaApp.onboardingDone;
                Boolean valueOf4 = Boolean.FALSE;
                dataStore4.getClass();
                dataStore4.set(null, valueOf4);
                return unit;
            case 18:
                DataStore dataStore5 = goshaApp.onboardingDone;
                Boolean valueOf5 = Boolean.TRUE;
                dataStore5.getClass();
                dataStore5.set(null, valueOf5);
                return unit;
            default:
                Inbox inbox = goshaApp.getInbox();
                // Posting the empty list happens while holding the inbox's monitor, so it cannot
                // interleave with other code that synchronizes on the same inbox.
                synchronized (inbox) {
                    inbox.post(EmptyList.INSTANCE);
                }
                return unit;
        }
    }
}
