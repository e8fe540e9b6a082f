/*
 * Runs one of ten small suspend tasks, picked by the state byte and fed by the three captured
 * values first, second and third. A caller invokes f with a coroutine scope (or, for state 4, a
 * preferences object) and a continuation. f calls create to build a new instance with the same
 * state and captured values bound to that continuation, then runs invokeSuspend on it. For states
 * 4, 6 and 9, create stores the argument it receives into first, so those branches read their
 * scope or preferences from there. Every branch calls throwOnFailure before its work, except that
 * state 2 casts third first.
 */
package app.core;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.input.pointer.PointerInputScope;

import ru.solvonia.gosha.GoshaApp;

public final class BackgroundAction extends TaggedNode implements Lambda2 {


    /**
     * Selects the branch in f, create and invokeSuspend: 0 through 8 have their own cases, and any
     * other value, including the 9 that create passes, falls to the file-count branch.
     */
    public final byte state;
    /**
     * Not final because create assigns it after construction for states 4, 6 and 9, where it holds
     * the argument create was given rather than a captured value.
     */
    public Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes state 0; the meeting-save-name state goes into second and the app into third, matching
     * the casts in invokeSuspend case 0.
     */
    public BackgroundAction(final MutableStateRef mutableState, final GoshaApp goshaApp, final MutableStateRef meetingSaveName$delegate, final Continuation $completion) {
        super(2,  $completion);
        this.state = 0;
        this.first = mutableState;
        this.third = goshaApp;
        this.second = meetingSaveName$delegate;
    }
    public BackgroundAction(final Object first, final Object second, final Object third, final Continuation $completion, final byte state) {
        super(2,  $completion);
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves first unset; create fills it right after construction for states 4, 6 and 9.
     */
    public BackgroundAction(final Object second, final Object third, final Continuation $completion, final byte state) {
        super(2,  $completion);
        this.state = state;
        this.second = second;
        this.third = third;
    }



    /**
     * Fixes state 5; first is the permission launcher, second the Context used for permission
     * checks.
     */
    public BackgroundAction(final GoshaApp third, final PermissionCallback first, final Context second, final Continuation $completion) {
        super(2,  $completion);
        this.state = 5;
        this.third = third;
        this.first = first;
        this.second = second;
    }


    /**
     * Fixes state 7; the id may be null, and the branch then does nothing.
     */
    public BackgroundAction(final Long second, final ClickAction third, final MutableStateRef mutableState, final Continuation $completion) {
        super(2,  $completion);
        this.state = 7;
        this.second = second;
        this.third = third;
        this.first = mutableState;
    }



    @Override
    public final Object f(final Object o, final Object o2) {
        final byte state = this.state;
        return  switch (state) {

            case  0 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  1 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  2 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  3 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  4 -> ((BackgroundAction)this.create((fn1) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  5 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  6 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  7 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
            case  8 -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);

            default -> ((BackgroundAction)this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(UnitValue.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            switch ( this.state ) {
                case 0: {
                    CoroutineUtils.throwOnFailure(o);
                    // A null name ends the task without touching either state, so the active
                    // meeting is cleared only when a name was present.
                    final String s = (String)((MutableStateRef) this.first)
                            .getValue();
                    if ( s != null ) {
                        final GoshaApp goshaApp = (GoshaApp) this.third;
                        ((MutableStateRef) this.second).setValue(s);
                        goshaApp.activeMeeting.setValue(null);
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    CoroutineUtils.throwOnFailure(o);
                    final String s2 = (String)((MutableStateRef) this.first)
                            .getValue();
                    if ( s2 != null ) {
                        final ChatViewModel audioController = (ChatViewModel) this.second;
                        final GoshaApp goshaApp2 = (GoshaApp) this.third;
                        // When the controller is busy the request is dropped rather than queued,
                        // and loadingState is also left as it was.
                        if ( !audioController.isBusy() ) {
                            goshaApp2.loadingState.setValue(null);
                            audioController.start(s2, false);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    final ContentValues contentValues = (ContentValues) this.third;
                    CoroutineUtils.throwOnFailure(o);
                    final CalendarProvider first = (CalendarProvider) this.first;
                    final String s3 = (String) this.second;
                    final int VERSION_CODE = CalendarProvider.VERSION_CODE;
                    // second holds the event id as text; an id such as "abc" gives null, so the
                    // task reports an error and returns null without touching the calendar.
                    final Long eventId = Numbers.toLongOrNull(s3);
                    if ( eventId == null ) {
                        Preconditions.report("Неверный id события");
                        return null;
                    }
                    final long longValue = eventId;
                    // recurring events are left to the calendar app
                    if ( first.readEvent(longValue).recurring ) {
                        Preconditions.report("Это повторяющееся событие — его изменяют в приложении календаря");
                        return null;
                    }
                    // Empty ContentValues skip the provider update, but the event is still re-read
                    // and returned, so the caller always gets the current row.
                    if ( contentValues.size() > 0 ) {
                        first.context.getContentResolver()
                                .update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, longValue), contentValues, null, null);
                    }
                    return first.readEvent(longValue);
                }
                case 3: {
                    final GigaChatRequest request = (GigaChatRequest) this.second;
                    CoroutineUtils.throwOnFailure(o);
                    final String oauthUrl = "https://ngw.devices.sberbank.ru:9443/api/v2/oauth";
                    try {
                        final HttpClient httpClient = ((GigaChatClient) this.first).httpClient;
                        request.getClass();
                        // The request is executed synchronously; third carries the action label
                        // used only in the generic error message.
                        final HttpResponseHolder response = new HttpCallExecutor(httpClient, request).execute();
                        final int code = response.code;
                        final String action = (String) this.third;
                        Object body = null;
                        try {
                            final ResponseBodyHolder responseBody = response.body;
                            if ( responseBody != null ) {
                                body = responseBody.string();
                            }
                            // A missing body becomes an empty string, so callers never receive
                            // null for a successful response.
                            if ( body == null ) {
                                body = "";
                            }
                            // non-2xx codes become GigaChat errors; a 401 outside the token request means the token expired
                            if ( !(200 <= code && code < 300) ) {
                                // A 401 from any URL other than the token endpoint throws
                                // GigaChatTokenException, while a 401 from the token request
                                // itself falls to the next check and becomes an auth error about
                                // the key.
                                if ( code == 401 && !Numbers.startsWith(request.url.toString(), oauthUrl, false) ) {
                                    throw new GigaChatTokenException();
                                }
                                if ( code == 401 ) {
                                    throw new GigaChatAuthException("GigaChat отклонил ключ (401). Проверьте ключ и scope в настройках.");
                                }
                                if ( code == 402 ) {
                                    throw new GigaChatAuthException("Квота GigaChat закончилась (402). Бесплатные токены на год израсходованы или выбранная модель исчерпала свою часть — смените модель в «Настройках» или купите пакет в кабинете Сбера.");
                                }
                                if ( code == 429 ) {
                                    throw new GigaChatRateLimitException();
                                }
                                if ( code == 413 ) {
                                    throw new GigaChatAuthException("Слишком большой запрос для GigaChat (413). Уменьшите файл или начните новый разговор.");
                                }
                                if ( code == 422 ) {
                                    throw new GigaChatAuthException("GigaChat не принял запрос (422): слишком длинный разговор или неподходящий файл. Начните новый разговор.");
                                }
                                // Other non-2xx codes, such as 500, give a message built from the
                                // action label and the code, e.g. "... HTTP 500".
                                final String message = "Ошибка GigaChat при " + action + ": HTTP " + code;
                                throw new GigaChatAuthException(message);
                            }
                        } catch (final Throwable t) {
                            // On any exception the response is closed with the failure attached
                            // and the same exception is rethrown; on success it is closed below
                            // before the body is returned.
                            ResourceCloser.closeFinally(response, t);
                            throw t;
                        }
                        response.close();
                        return body;
                    } catch (final GigaChatTokenException e) {
                        throw e;
                    } catch (final GigaChatRateLimitException e) {
                        throw e;
                    } catch (final GigaChatAuthException e) {
                        throw e;
                    } catch (final IOException e) {
                        final String message = StringUtils.concat("Нет связи с GigaChat: ",
                                e.getClass().getSimpleName(),
                                ". Проверьте интернет.");
                        throw new GigaChatAuthException(message);
                    }
                }
                case 4: {
                    CoroutineUtils.throwOnFailure(o);
                    final fn1 mutablePreferences = (fn1) this.first;
                    // The receiver's map is copied into a new mutable preferences object, so the
                    // input is only read, never changed.
                    final Map map = Collections.unmodifiableMap(mutablePreferences.a);
                    map.getClass();
                    final fn1 mutablePreferences2 = new fn1(new LinkedHashMap(map), false);
                    final String s4 = (String) this.second;
                    final String s5 = (String) this.third;
                    final PreferenceKey namesKey = PreferenceKeys.namesKey;
                    namesKey.getClass();
                    Set names;
                    // When no names are stored yet an empty set is used, so the first save gives a
                    // one-element set.
                    if ( (names = (Set) mutablePreferences.a.get(namesKey) ) == null ) {
                        names = EmptySets.INSTANCE;
                    }
                    mutablePreferences2.a(namesKey, CollectionUtils.plus(names, s4));
                    final PreferenceKeyFactory keyFactory = PreferenceKeys.keyFactory;
                    final KeyType[] keyTypes = PreferenceKeyFactory.keyTypes;
                    keyFactory.getClass();
                    // The value in third is stored under a key derived from the name in second,
                    // and b() yields the updated copy as the result.
                    mutablePreferences2.a(PreferenceKeyFactory.forName(s4), s5);
                    return mutablePreferences2.b();
                }
                case 5: {
                    CoroutineUtils.throwOnFailure(o);
                    final GoshaApp goshaApp3 = (GoshaApp) this.third;
                    final BuildableList s6 = ListUtils.newList();
                    s6.add("android.permission.POST_NOTIFICATIONS");
                    // Notification permission is always requested; the two calendar permissions
                    // are added only when the calendar source setting equals "device".
                    if ( goshaApp3.getSettings().getCalendarSource().equals("device") ) {
                        s6.add("android.permission.READ_CALENDAR");
                        s6.add("android.permission.WRITE_CALENDAR");
                    }
                    final BuildableList s7 = ListUtils.build(s6);
                    final Context context = (Context) this.second;
                    final ArrayList list = new ArrayList();
                    final ListIterator iterator = s7.listIterator(0);
                    // collect the permissions that are not granted yet
                    while ( iterator.hasNext() ) {
                        final Object next = iterator.next();
                        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for granted
                        // permissions, so only missing ones are kept.
                        if ( context.checkSelfPermission((String) next) != 0 ) {
                            list.add(next);
                        }
                    }
                    // The launcher runs only before onboarding is recorded and only when at least
                    // one permission is missing.
                    if ( !goshaApp3.getSettings().prefs.getBoolean("onboarded", false) && !list.isEmpty() ) {
                        ((PermissionCallback) this.first).launch(list.toArray(new String[0]));
                    }
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    CoroutineUtils.throwOnFailure(o);
                    // Two gesture tasks, variants 1 and 2, are launched in the scope taken from
                    // first with the same pointer scope and settings; the branch returns the job
                    // of the second.
                    AppComposables.startCoroutineWithDefaults((CoroutineScope) this.first, null, new GestureDetectorTask((PointerInputScope) this.second, (SettingsHolder) this.third, null, (byte) 1), 1);
                    return AppComposables.startCoroutineWithDefaults((CoroutineScope) this.first, null, new GestureDetectorTask((PointerInputScope) this.second, (SettingsHolder) this.third, null, (byte) 2), 1);
                }
                case 7: {
                    CoroutineUtils.throwOnFailure(o);
                    final Long value = (Long) this.second;
                    if ( value != null ) {
                        ((MutableStateRef) this.first).setValue(value);
                        ((ClickAction) this.third).run();
                    }
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    CoroutineUtils.throwOnFailure(o);
                    final File source = (File) this.first;
                    // The copy goes to a subdirectory "voice" of the app's files directory, with
                    // the file name taken from third; the target File is returned.
                    final File target = new File(new File(((NotesViewModel) this.second).app.getFilesDir(), "voice"), (String) this.third);
                    FileOps.copyTo(source, target, 6);
                    return target;
                }
                default: {
                    final CoroutineScope first2 = (CoroutineScope) this.first;
                    CoroutineUtils.throwOnFailure(o);
                    final NotesViewModel appComponent = (NotesViewModel) this.second;
                    final File file = (File) this.third;
                    Object m;
                    // Any failure while counting, including an unchecked one, is caught and the
                    // result falls back to 0 instead of propagating.
                    try {
                        m = FileEntryCounter.count(appComponent.base, file);
                    }
                    catch (final Throwable t5) {
                        m = new FailureResult(t5);
                    }
                    final Integer value2 = 0;
                    Object o5;
                    if ( m instanceof FailureResult ) {
                        o5 = value2;
                    }
                    else {
                        o5 = m;
                    }
                    return o5;
                }
            }
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
         return switch (this.state) {

             case  0 -> new BackgroundAction((MutableStateRef) this.first,
                                                 (GoshaApp) this.third,
                                                 (MutableStateRef) this.second,
                                                 continuation);
             case  1 -> new BackgroundAction((MutableStateRef) this.first, (ChatViewModel) this.second, (GoshaApp) this.third, continuation, (byte)1);
             case  2 -> new BackgroundAction((CalendarProvider) this.first, (String) this.second, (ContentValues) this.third, continuation, (byte)2);
             case  3 -> new BackgroundAction((GigaChatClient) this.first, (GigaChatRequest) this.second, (String) this.third, continuation, (byte)3);
             case  4 -> {
                 final BackgroundAction backgroundAction = new BackgroundAction((String) this.second, (String) this.third, continuation, (byte)4);
                 backgroundAction.first =  o;
                  yield backgroundAction;
             }
             case  5 -> new BackgroundAction((GoshaApp) this.third, (PermissionCallback) this.first, (Context) this.second, continuation);
             case  6 -> {
                 final BackgroundAction backgroundAction = new BackgroundAction((PointerInputScope) this.second, (SettingsHolder) this.third, continuation, (byte)6);
                 backgroundAction.first = o;
                  yield backgroundAction;
             }
             case  7 -> new BackgroundAction((Long) this.second, (ClickAction) this.third, (MutableStateRef) this.first, continuation);
             case  8 -> new BackgroundAction((File) this.first, (NotesViewModel) this.second, (String) this.third, continuation, (byte)8);

             default -> {
                 final BackgroundAction action = new BackgroundAction((NotesViewModel) this.second, (File) this.third, continuation, (byte)9);
                 action.first =  o;
                  yield action;
             }
         };
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
