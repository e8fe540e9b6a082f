// AndroidX SQLite's SupportSQLiteOpenHelper.Callback as SqliteCorruptionHandler holds it; deleteDatabaseFile is the Callback's own (private) deletion of a database file after corruption.
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.io.File;

/**
 * Subclasses still owe the open helper's onCreate and onUpgrade; the constructor only hands the
 * schema version to Callback.
 */
public abstract class DatabaseCallback extends SupportSQLiteOpenHelper.Callback {
    public DatabaseCallback(int version) {
        super(version);
    }

    public static void deleteDatabaseFile(String path) {
        // The in-memory name in any letter case, and a path of only spaces, name no file on disk,
        // so the method returns without logging or deleting.
        if (path.equalsIgnoreCase(":memory:") || path.trim().isEmpty()) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + path);
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
