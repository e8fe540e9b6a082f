/*
 * Coroutine body that reads calendar instances between two instants from the Android calendar
 * provider and returns them as CalendarEvent objects. invoke builds a fresh copy through create
 * and runs invokeSuspend. invokeSuspend queries CalendarContract.Instances for visible rows
 * ordered by begin time and converts rows until maxResults are read. It then closes the cursor and
 * keeps only events that overlap the window. The owning CalendarProvider supplies the context for
 * the content resolver and the conversion of millisecond columns to ZonedDateTime.
 */
package app.core;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CalendarEventsQuery extends SuspendLambda implements TwoArgFunction {
    public final CalendarProvider this$0;
    public final ZonedDateTime $startTime;
    public final ZonedDateTime $endTime;
    /**
     * Upper bound on rows converted from the cursor. It is applied before the overlap filter, so
     * the result can hold fewer events than this even when more overlapping rows exist.
     */
    public final int $maxResults;

    public CalendarEventsQuery(CalendarProvider calendarProvider, ZonedDateTime zonedDateTime, ZonedDateTime zonedDateTime2, int i10, Continuation continuation) {
        super(2, continuation);
        this.this$0 = calendarProvider;
        this.$startTime = zonedDateTime;
        this.$endTime = zonedDateTime2;
        this.$maxResults = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarEventsQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ZonedDateTime zonedDateTime = this.$endTime;
        int maxResults = this.$maxResults;
        return new CalendarEventsQuery(this.this$0, this.$startTime, zonedDateTime, maxResults, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Uri.Builder buildUpon = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ChronoZonedDateTime chronoZonedDateTime = this.$startTime;
        // The Instances URI takes the window as two appended path segments, start millis then end
        // millis, in that order.
        ContentUris.appendId(buildUpon, chronoZonedDateTime.toInstant().toEpochMilli());
        ChronoZonedDateTime chronoZonedDateTime2 = this.$endTime;
        ContentUris.appendId(buildUpon, chronoZonedDateTime2.toInstant().toEpochMilli());
        Uri build = buildUpon.build();
        // Rows are read by position below, with index 0 as event_id through index 10 as rrule, so
        // reordering this array shifts every getter.
        String[] strArr = {"event_id", "title", "begin", "end", "allDay", "eventLocation", "description", "calendar_id", "calendar_displayName", "displayColor", "rrule"};
        ArrayList arrayList = new ArrayList();
        int stability = CalendarProvider.VERSION_CODE;
        CalendarProvider calendarProvider = this.this$0;
        // Only rows with visible = 1 are requested, sorted ascending by begin. A null cursor skips
        // straight to the filter and yields an empty list.
        Cursor query = calendarProvider.context.getContentResolver().query(build, strArr, "visible = 1", null, "begin ASC");
        if (query != null) {
            try {
                while (true) {
                    // Stops when the cursor is exhausted or maxResults events are collected; a
                    // limit of zero or less returns no events.
                    if (!query.moveToNext() || arrayList.size() >= this.$maxResults) {
                        break;
                    }
                    // All-day is true only when the column holds exactly 1, and the same flag is
                    // passed to both time conversions.
                    boolean z10 = query.getInt(4) == 1;
                    String valueOf = String.valueOf(query.getLong(0));
                    String string = query.getString(1);
                    if (string == null) {
                        string = "";
                    }
                    // Null titles become empty first, so empty or blank titles both get the fixed
                    // placeholder text.
                    if (StringUtils.isBlank(string)) {
                        string = "(без названия)";
                    }
                    String str = string;
                    ZonedDateTime zonedDateTime = calendarProvider.toZonedDateTime(query.getLong(2), z10);
                    ZonedDateTime zonedDateTime2 = calendarProvider.toZonedDateTime(query.getLong(3), z10);
                    String string2 = query.getString(5);
                    if (string2 == null) {
                        string2 = "";
                    }
                    String string3 = query.getString(6);
                    if (string3 == null) {
                        string3 = "";
                    }
                    String string4 = String.valueOf(query.getLong(7));
                    String string5 = query.getString(8);
                    if (string5 == null) {
                        string5 = "";
                    }
                    int i10 = query.getInt(9);
                    String string6 = query.getString(10);
                    // The final flag is true only when the rrule column is non-null and not blank.
                    arrayList.add(new CalendarEvent(valueOf, str, zonedDateTime, zonedDateTime2, z10, string2, string3, string4, string5, i10, !(string6 == null || StringUtils.isBlank(string6))));
                }
            } catch (Throwable th2) {
                // On a failure the cursor is closed through closeFinally with the throwable, which
                // is then rethrown. The normal path closes it after the loop.
                try {
                    throw th2;
                } finally {
                    Closeables.closeFinally(query, th2);
                }
            }
            query.close();
        }
        // Keep only instances that overlap the requested time window
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            CalendarEvent calendarEvent = (CalendarEvent) obj2;
            // Strict comparisons drop events that only touch the window. For a 10:00 to 11:00
            // window, an event from 09:00 to 10:00 has an end equal to the start and is excluded.
            if (calendarEvent.start.compareTo(chronoZonedDateTime2) < 0 && calendarEvent.end.compareTo(chronoZonedDateTime) > 0) {
                arrayList2.add(obj2);
            }
        }
        return arrayList2;
    }
}
