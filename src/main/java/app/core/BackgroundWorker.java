/*
 * Runs one of five coroutine bodies, picked by caseId, against a receiver whose type depends on
 * that case: a permission check, a sync action, a query of visible device calendars, a counter
 * increment, or creation of a text classification session. invoke builds a fresh instance through
 * create and then drives it with invokeSuspend, so each call gets its own lambda object carrying
 * the same receiver and case. Cases whose body yields only Unit discard the body's value, while
 * the calendar and classifier cases hand it back to the caller.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class BackgroundWorker extends SuspendLambda implements SuspendFunction {

    /**
     * Cast to PermissionChecker, SyncAction, CalendarProvider, UsageCounter or
     * TextClassifierHolder according to caseId; a receiver of another type fails with
     * ClassCastException.
     */
    public final Object receiver;
    /**
     * Values 0 to 3 select their own body; any other value, including 4, takes the classifier
     * body.
     */
    public final byte caseId;

    public BackgroundWorker(Object receiver, Continuation continuation, byte b) {
        // The 2 given to the superclass is the lambda's arity: a scope or collector plus the
        // continuation.
        super(2, continuation);
        caseId = b;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Unit done = Unit.INSTANCE;

        // Case 2 and the default return the body's result, which is the sorted calendar list or
        // the new session; the other cases return Unit whatever the body gave.
        switch (caseId) {
            case 1: {
                BackgroundWorker worker = (BackgroundWorker) create((CoroutineScope) scope, (Continuation) continuation);
                worker.invokeSuspend(done);
                return done;
            }
            case 0: {
                BackgroundWorker worker = (BackgroundWorker) create((CoroutineScope) scope, (Continuation) continuation);
                worker.invokeSuspend(done);
                return done;
            }
            case 2: {
                BackgroundWorker worker = (BackgroundWorker) create((CoroutineScope) scope, (Continuation) continuation);
                return worker.invokeSuspend(done);
            }
            case 3: {
                // Case 3 takes a FlowCollector as its first argument, where every other case takes
                // a CoroutineScope.
                BackgroundWorker worker = (BackgroundWorker) create((FlowCollector) scope, (Continuation) continuation);
                worker.invokeSuspend(done);
                return done;
            }
            default: {
                BackgroundWorker worker = (BackgroundWorker) create((CoroutineScope) scope, (Continuation) continuation);
                return worker.invokeSuspend(done);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is not used; only receiver and caseId carry over. The default branch
        // always produces case 4, so an unknown caseId becomes 4 on the copy.
        switch (caseId) {
            case 0: {
                return new BackgroundWorker((PermissionChecker) receiver, continuation, (byte) 0);
            }
            case 1: {
                return new BackgroundWorker((SyncAction) receiver, continuation, (byte) 1);
            }
            case 2: {
                return new BackgroundWorker((CalendarProvider) receiver, continuation, (byte) 2);
            }
            case 3: {
                return new BackgroundWorker((UsageCounter) receiver, continuation, (byte) 3);
            }
            default: {
                return new BackgroundWorker((TextClassifierHolder) receiver, continuation, (byte) 4);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit done = Unit.INSTANCE;

            switch (caseId) {
                case 0: {
                    CoroutineUtils.throwOnFailure(result);
                    ((PermissionChecker) receiver).check();

                    return done;
                }
                case 1: {
                    CoroutineUtils.throwOnFailure(result);
                    ((SyncAction) receiver).run();

                    return done;
                }
                case 2: {
                    CoroutineUtils.throwOnFailure(result);

                    // The column order here fixes the cursor indices read below: 0 id, 1 display
                    // name, 2 account, 3 color, 4 primary flag, 5 access level.
                    String[] projection = new String[]{"_id", "calendar_displayName", "account_name", "calendar_color", "isPrimary", "calendar_access_level"};

                    ArrayList<CalendarInfo> list = new ArrayList<>();

                    CalendarProvider provider = (CalendarProvider) receiver;
                    int flags = CalendarProvider.VERSION_CODE;
                    // Only calendars with visible = 1 come back; a null cursor leaves the list
                    // empty, and an empty list is then sorted and returned.
                    Cursor cursor = provider.context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, "visible = 1", null, null);

                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                // A null name or account becomes "", isPrimary counts only when it
                                // is exactly 1, and the last flag is true for an access level of
                                // 500 or more, the contributor level in CalendarContract; for
                                // example, level 700 gives true and 200 gives false.
                                list.add(new CalendarInfo(String.valueOf(cursor.getLong(0)), cursor.getString(1) != null ? cursor.getString(1) : "", cursor.getString(2) != null ? cursor.getString(2) : "", cursor.getInt(3), cursor.getInt(4) == 1, cursor.getInt(5) >= 500));
                            }
                        } catch (Throwable error) {
                            // On any failure while reading, the cursor is closed with the error
                            // attached and the same throwable propagates; the plain close below
                            // runs only when reading ends normally.
                            try {
                                throw error;
                            } finally {
                                ResourceCloser.closeFinally(cursor, error);
                            }
                        }

                        cursor.close();
                    }

                    KeySelector selector = new KeySelector((byte) 11);
                    return ListUtils.sortedWith(list, new SortKey(selector, (byte) 2));
                }
                case 3: {
                    CoroutineUtils.throwOnFailure(result);
                    ((UsageCounter) receiver).count.incrementAndGet();

                    return done;
                }
                default: {
                    CoroutineUtils.throwOnFailure(result);

                    TextClassifierHolder holder = (TextClassifierHolder) receiver;
                    Context context = holder.context;
                    WidgetKind kind = holder.widgetType;

                    TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);

                    String widgetType;
                    // Ordinal 0 maps to "edittext" and 1 to "textview"; any other ordinal goes to
                    // noWhenBranchMatched and null is returned.
                    switch (kind.ordinal()) {
                        case 0: {
                            widgetType = "edittext";
                            break;
                        }
                        case 1: {
                            widgetType = "textview";
                            break;
                        }
                        default: {
                            Iterators.noWhenBranchMatched();
                            return null;
                        }
                    }

                    // The new session is kept in holder.session and also returned; its context
                    // uses the app's package name and the chosen widget type.
                    return holder.session = manager.createTextClassificationSession(
                            new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws t as the unchecked type T, so checked exceptions pass through methods that do not
     * declare them; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
