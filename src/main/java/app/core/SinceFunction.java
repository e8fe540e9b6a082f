// ItemLoader's query body for loadSince: the note with the given id, or null (Room's generated DAO code).
package app.core;

/**
 * The accept argument must be a DbConnection; any other object throws ClassCastException.
 */
public final class SinceFunction implements Consumer {
    public final long id;

    public SinceFunction(long id, byte kind) {
        this.id = id;
    }

    @Override
    public final Object accept(Object obj) {
        // The statement is prepared on each call, and the finally block closes it even when
        // binding or reading throws.
        Statement statement = ((DbConnection) obj).prepare("SELECT * FROM notes WHERE id = ?");
        try {
            // SQLite parameters are numbered from 1, so index 1 fills the single placeholder.
            statement.bindLong(1, id);
            // Only the first row is read, because id is matched exactly.
            return readNote(statement);
        } finally {
            statement.close();
        }
    }

    /** The first row as a note, columns looked up by name; null when there is none. */
    static NoteRef readNote(Statement statement) {
        // step moves to the first row; false means the query matched nothing, which gives null.
        if (!statement.step()) {
            return null;
        }
        // remindAt is nullable, so isNull is checked first and a NULL column becomes a Java null
        // rather than a number.
        Long remindAt = statement.isNull(CursorUtil.columnIndex(statement, "remindAt")) ? null : statement.getLong(CursorUtil.columnIndex(statement, "remindAt"));
        // Columns are looked up by name, so their order in the table does not matter; reminded is
        // stored as an integer, and any non-zero value becomes true.
        return new NoteRef(statement.getLong(CursorUtil.columnIndex(statement, "id")), statement.getString(CursorUtil.columnIndex(statement, "text")),
                statement.getString(CursorUtil.columnIndex(statement, "title")), statement.getString(CursorUtil.columnIndex(statement, "formatted")),
                statement.getString(CursorUtil.columnIndex(statement, "tags")), statement.getLong(CursorUtil.columnIndex(statement, "createdAt")),
                statement.getLong(CursorUtil.columnIndex(statement, "updatedAt")), remindAt, statement.getLong(CursorUtil.columnIndex(statement, "reminded")) != 0,
                statement.getString(CursorUtil.columnIndex(statement, "audioFile")), statement.getString(CursorUtil.columnIndex(statement, "eventKey")));
    }
}
