/*
 * DatabaseErrorHandler that responds to SQLite corruption by deleting the affected database files.
 * It first points the holder's wrapper at the reported database and logs the report. If the
 * database is still open it closes it and then deletes every attached file. It falls back to the
 * main path when the attached list could not be read or the database was already closed.
 */
package app.core;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class SqliteCorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseCallback callback;
    public final DatabaseRefHolder dbRef;

    public SqliteCorruptionHandler(DatabaseCallback callback, DatabaseRefHolder dbRef) {
        this.callback = callback;
        this.dbRef = dbRef;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sqLiteDatabase) {
        int mode = DatabaseOpenHelper.mode;
        sqLiteDatabase.getClass();
        DatabaseRefHolder holder = this.dbRef;
        WrappedDatabase wrapped = (WrappedDatabase) holder.database;
        // An existing wrapper is reused only if it wraps this exact database; otherwise a new one
        // replaces it in the holder.
        if (wrapped == null || !wrapped.delegate.equals(sqLiteDatabase)) {
            wrapped = new WrappedDatabase(sqLiteDatabase);
            holder.database = wrapped;
        }
        SQLiteDatabase db = wrapped.delegate;
        this.callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + wrapped + ".path");
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                DatabaseCallback.deleteDatabaseFile(path);
            }
            return;
        }
        List<Pair<String, String>> attached = null;
        try {
            try {
                // A failure here leaves attached null, which selects the main-path fallback in the
                // finally block.
                attached = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            try {
                // lets the IOException handler below compile
                if (false) {
                    throw (IOException) null;
                }
                // The database is closed before its files are deleted; an IOException from close
                // is ignored.
                wrapped.close();
            } catch (IOException ignored) {
            }
        } finally {
            // Inside finally, so deletion still runs if closing throws an unchecked exception; the
            // second element of each pair is an attached database's file path.
            if (attached != null) {
                for (Pair pair : attached) {
                    Object second = pair.second;
                    second.getClass();
                    DatabaseCallback.deleteDatabaseFile((String) second);
                }
            } else {
                String path = db.getPath();
                if (path != null) {
                    DatabaseCallback.deleteDatabaseFile(path);
                }
            }
        }
    }
}
