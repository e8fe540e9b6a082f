// androidx.sqlite's SQLiteStatement as the notes queries (SwitchFunction) read it.
package app.core;

import androidx.sqlite.SQLiteStatement;

public final class Statement {
    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Parameter indexes start at 1 here, while the column indexes of getLong, getString and isNull
     * start at 0, as in SQLite.
     */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * True while a row is ready, false once the results run out; read columns only after a true
     * step.
     */
    public boolean step() {
        return statement.step();
    }

    public long getLong(int index) {
        return statement.getLong(index);
    }

    public String getString(int index) {
        return statement.getText(index);
    }

    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    public void close() {
        statement.close();
    }
}
