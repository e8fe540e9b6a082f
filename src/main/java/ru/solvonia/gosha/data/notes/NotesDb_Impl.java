// NotesDb's implementation as Room's annotation processor would write it (Room instantiates NotesDb_Impl by name).
package ru.solvonia.gosha.data.notes;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import app.core.ItemLoader;
import app.core.NoteApi;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class NotesDb_Impl extends NotesDb {
    private static final String IDENTITY_HASH = "6f1d3c0a9b2e4d7f8a5c1e3b9d0f2a47";
    private static final String CREATE_NOTES = "CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`text` TEXT NOT NULL, `title` TEXT NOT NULL, `formatted` TEXT NOT NULL, `tags` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, "
            + "`updatedAt` INTEGER NOT NULL, `remindAt` INTEGER, `reminded` INTEGER NOT NULL, `audioFile` TEXT NOT NULL, `eventKey` TEXT NOT NULL)";
    private volatile NoteApi notesDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, CREATE_NOTES);
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notes`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            /** The table must have the columns of CREATE_NOTES (name, type, NOT NULL, primary key). */
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                String[][] columns = {{"id", "INTEGER"}, {"text", "TEXT"}, {"title", "TEXT"}, {"formatted", "TEXT"}, {"tags", "TEXT"},
                        {"createdAt", "INTEGER"}, {"updatedAt", "INTEGER"}, {"remindAt", "INTEGER"}, {"reminded", "INTEGER"},
                        {"audioFile", "TEXT"}, {"eventKey", "TEXT"}};
                Map<String, TableInfo.Column> expectedColumns = new HashMap<>();
                for (String[] column : columns) {
                    boolean id = column[0].equals("id");
                    expectedColumns.put(column[0], new TableInfo.Column(column[0], column[1], !column[0].equals("remindAt"), id ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                TableInfo expected = new TableInfo("notes", expectedColumns, new HashSet<>(), new HashSet<>());
                TableInfo found = TableInfo.read(connection, "notes");
                if (!expected.equals(found)) {
                    return new RoomOpenDelegate.ValidationResult(false, "notes(app.core.NoteRef).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "notes");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "notes");
    }

    @Override
    public NoteApi notesDao() {
        if (notesDao == null) {
            synchronized (this) {
                if (notesDao == null) {
                    notesDao = new ItemLoader(this);
                }
            }
        }
        return notesDao;
    }
}
