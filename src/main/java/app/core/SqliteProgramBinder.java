/*
 * Adapts ValueWriter calls to positional bindings on an Android SQLiteProgram; each write binds
 * one parameter index, flush clears every binding and close closes the program.
 */
package app.core;

import android.database.sqlite.SQLiteProgram;

public class SqliteProgramBinder implements ValueWriter {

    public final SQLiteProgram program;

    public SqliteProgramBinder(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void flush() {
        this.program.clearBindings();
    }

    @Override
    public final void writeTag(int index) {
        // Binds SQL NULL; SQLite parameter indexes start at 1.
        this.program.bindNull(index);
    }

    @Override
    public final void writeString(String str, int index) {
        // A null string throws here before anything is bound.
        str.getClass();
        this.program.bindString(index, str);
    }

    @Override
    public final void writeInt64(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void writeDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void writeBytes(int index, byte[] bytes) {
        this.program.bindBlob(index, bytes);
    }
}
