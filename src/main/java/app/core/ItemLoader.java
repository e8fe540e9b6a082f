/*
 * Implements NoteApi over a Room database holding a notes table. Every operation hands a function
 * object to ComposeHelpers.fetch together with store and two flags: reads pass (true, false) and
 * writes pass (false, true). Simple queries use numbered SwitchFunction or SinceFunction variants,
 * and the other operations prepare SQL inline, closing each statement in a finally block.
 * observeNotes wraps a query in a Room flow keyed to the notes table, so it re-queries when that
 * table changes.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class ItemLoader implements NoteApi {
    public static final ItemLoaderCompanion Companion = new ItemLoaderCompanion();
    public final RoomDatabase store;
    /**
     * Built with mode 6; used for inserting notes.
     */
    public final ItemCache cache;

    public ItemLoader(RoomDatabase store) {
        this.store = store;
        this.cache = new ItemCache((byte) 6);
    }

    public final Object load(Continuation continuation) {
        // Both load and loadNoteRecords run SwitchFunction 19 as a read.
        return ComposeHelpers.fetch(continuation, new SwitchFunction((byte) 19), this.store, true, false);
    }

    @Override
    public final Object recent(Continuation continuation) {
        // Runs SwitchFunction 16 as a read.
        return ComposeHelpers.fetch(continuation, new SwitchFunction((byte) 16), this.store, true, false);
    }

    public final Object loadSince(long l, Continuation continuation) {
        // The value l goes into the SinceFunction along with mode 5.
        return ComposeHelpers.fetch(continuation, new SinceFunction(l, (byte) 5), this.store, true, false);
    }

    @Override
    public final Object loadNoteRecords(Continuation continuation) {
        return load(continuation);
    }

    @Override
    public final Object insertEvent(NoteRef note, Continuation continuation) {
        // Returns what insertAndReturnId yields for the note, run as a write.
        return ComposeHelpers.fetch(continuation, (Function1<DbConnection, Object>) snapshot -> cache.insertAndReturnId(snapshot.connection, note), store, false, true);
    }

    @Override
    public final Object replaceEvent(NoteRef note, Continuation continuation) {
        return ComposeHelpers.fetch(continuation, (Function1<DbConnection, Object>) snapshot -> {
            // The SQL has eleven SET placeholders followed by the WHERE id, so bindNote must fill
            // positions 1 to 11; position 12 is bound here with the note's id. OR ABORT makes
            // SQLite abort this statement if it breaks a constraint.
            SQLiteStatement statement = snapshot.connection.prepare("UPDATE OR ABORT `notes` SET `id` = ?,`text` = ?,`title` = ?,`formatted` = ?,`tags` = ?,`createdAt` = ?,"
                    + "`updatedAt` = ?,`remindAt` = ?,`reminded` = ?,`audioFile` = ?,`eventKey` = ? WHERE `id` = ?");
            try {
                ItemCache.bindNote(statement, note);
                statement.bindLong(12, note.id);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        }, store, false, true);
    }

    @Override
    public final Object deleteNoteRecord(long id, Continuation continuation) {
        return ComposeHelpers.fetch(continuation, (Function1<DbConnection, Object>) snapshot -> {
            Statement statement = snapshot.prepare("DELETE FROM notes WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
                // Reports the rows changed on this connection by the delete, so a missing id gives
                // 0 rather than an error.
                return SQLiteConnectionUtil.getTotalChangedRows(snapshot.connection);
            } finally {
                statement.close();
            }
        }, store, false, true);
    }

    @Override
    public final Object clearNoteRecords(Continuation continuation) {
        // Runs SwitchFunction 17 as a write.
        return ComposeHelpers.fetch(continuation, new SwitchFunction((byte) 17), store, false, true);
    }

    @Override
    public final Flow observeNotes() {
        // The table list ["notes"] tells Room which invalidations re-run the query; each run wraps
        // the raw connection in a DbConnection for SwitchFunction 18.
        return FlowUtil.createFlow(store, false, new String[]{"notes"}, connection -> new SwitchFunction((byte) 18).invoke(new DbConnection(connection)));
    }

    @Override
    public final Object findByKey(String key, Continuation continuation) {
        return ComposeHelpers.fetch(continuation, (Function1<DbConnection, Object>) snapshot -> {
            // LIMIT 1 means only one note is read even if several share the key; which one is left
            // to SQLite.
            Statement statement = snapshot.prepare("SELECT * FROM notes WHERE eventKey = ? LIMIT 1");
            try {
                statement.statement.bindText(1, key);
                return SinceFunction.readNote(statement);
            } finally {
                statement.close();
            }
        }, store, true, false);
    }
}
