// Stand-in for the device's calendar provider (CalendarContract, authority com.android.calendar),
// which Robolectric does not have: calendars, events and their instances in an SQLite database.
// Instances are the events that overlap the asked range (a recurring event shows once, at its
// first occurrence). The tests and the start command register it with
// Robolectric.setupContentProvider(DeviceCalendarProvider.class, CalendarContract.AUTHORITY).
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import java.util.List;

public final class DeviceCalendarProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT,"
                        + " account_name TEXT, account_type TEXT, calendar_color INTEGER DEFAULT 0, isPrimary INTEGER DEFAULT 0,"
                        + " calendar_access_level INTEGER DEFAULT 700, visible INTEGER DEFAULT 1)");
                db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                        + " dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0, eventLocation TEXT, description TEXT,"
                        + " eventTimezone TEXT, rrule TEXT, eventColor INTEGER)");
                db.execSQL("CREATE VIEW EventsView AS SELECT Events.*, Calendars.calendar_displayName AS calendar_displayName,"
                        + " COALESCE(Events.eventColor, Calendars.calendar_color) AS displayColor, Calendars.visible AS visible,"
                        + " Calendars.account_name AS account_name FROM Events JOIN Calendars ON Events.calendar_id = Calendars._id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        String first = uri.getPathSegments().get(0);
        if (first.equals("calendars")) return "Calendars";
        if (first.equals("events")) return "Events";
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    /** The row id of content://.../table/id, or -1. */
    private static long id(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() == 2 && !segments.get(0).equals("instances") ? ContentUris.parseId(uri) : -1;
    }

    private static String withId(Uri uri, String selection) {
        long id = id(uri);
        if (id < 0) return selection;
        String byId = "_id = " + id;
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    /**
     * No READ_CALENDAR permission is checked here, unlike the platform calendar provider, which
     * throws SecurityException to a caller without it; insert, update and delete likewise skip the
     * WRITE_CALENDAR check.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        List<String> segments = uri.getPathSegments();
        if (segments.get(0).equals("instances")) {
            // content://com.android.calendar/instances/when/<begin>/<end>
            long begin = Long.parseLong(segments.get(2));
            long end = Long.parseLong(segments.get(3));
            // An event with a null dtend counts here as lasting one hour, where the platform works
            // its end out from the event's duration; so an event at dtstart 0 with no dtend falls
            // in a range that begins at 1800000, because its end of 3600000 is later.
            builder.setTables("(SELECT EventsView.*, _id AS event_id, dtstart AS begin, COALESCE(dtend, dtstart + 3600000) AS \"end\""
                    + " FROM EventsView WHERE dtstart < " + end + " AND COALESCE(dtend, dtstart + 3600000) > " + begin + ")");
            return builder.query(helper.getReadableDatabase(), projection, selection, args, null, null, sortOrder);
        }
        builder.setTables(table(uri).equals("Events") ? "EventsView" : "Calendars");
        return builder.query(helper.getReadableDatabase(), projection, withId(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows go in as given. The platform provider rejects an event without dtstart or
        // eventTimezone, while here only an unknown column fails: an event that sets duration
        // throws, since Events here has no such column.
        long id = helper.getWritableDatabase().insertOrThrow(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return helper.getWritableDatabase().update(table(uri), values, withId(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return helper.getWritableDatabase().delete(table(uri), withId(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
