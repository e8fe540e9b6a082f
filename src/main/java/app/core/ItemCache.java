// Room's EntityInsertAdapter for the notes table, as Room generates it for ItemLoader.
package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class ItemCache extends EntityInsertAdapter<NoteRef> {
    public ItemCache(byte kind) {
    }

    @Override
    protected String createQuery() {
        // An id of 0 is bound as NULL so the table can generate one; OR ABORT fails the insert on
        // a constraint clash.
        return "INSERT OR ABORT INTO `notes` (`id`,`text`,`title`,`formatted`,`tags`,`createdAt`,`updatedAt`,`remindAt`,`reminded`,`audioFile`,`eventKey`)"
                + " VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, NoteRef note) {
        bindNote(statement, note);
    }

    /** Binds the note's columns 1..11 in table order. */
    static void bindNote(SQLiteStatement statement, NoteRef note) {
        statement.bindLong(1, note.id);
        statement.bindText(2, note.text);
        statement.bindText(3, note.title);
        // Field and column names differ: summary fills formatted, notified fills reminded,
        // fileName fills audioFile, iconRes fills eventKey.
        statement.bindText(4, note.summary);
        statement.bindText(5, note.tags);
        statement.bindLong(6, note.createdAt);
        statement.bindLong(7, note.updatedAt);
        // remindAt is a boxed Long; no reminder stores NULL, otherwise it is unboxed.
        if (note.remindAt == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, note.remindAt);
        }
        // The flag is stored as 1 or 0.
        statement.bindLong(9, note.notified ? 1L : 0L);
        statement.bindText(10, note.fileName);
        statement.bindText(11, note.iconRes);
    }
}
