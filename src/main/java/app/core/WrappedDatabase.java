// AndroidX SQLite's FrameworkSQLiteDatabase under the name SqliteCorruptionHandler uses: the platform database it wraps (delegate) and its close.
package app.core;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import java.io.Closeable;
import java.io.IOException;

public final class WrappedDatabase implements Closeable {
    /**
     * The platform database as passed in; closing this object closes the same database through the
     * wrapper.
     */
    public final SQLiteDatabase delegate;
    private final FrameworkSQLiteDatabase database;

    public WrappedDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
        // One FrameworkSQLiteDatabase wrapper is made per instance; after close, delegate is
        // closed too and must not be used again.
        this.database = new FrameworkSQLiteDatabase(delegate);
    }

    @Override
    public void close() throws IOException {
        database.close();
    }
}
