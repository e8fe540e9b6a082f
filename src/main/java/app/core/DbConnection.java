// androidx.sqlite's SQLiteConnection as the notes queries (SwitchFunction) read it.
package app.core;

import androidx.sqlite.SQLiteConnection;

public final class DbConnection {
    public final SQLiteConnection connection;

    public DbConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    /**
     * Each call compiles the SQL anew and wraps the result in a fresh Statement; nothing here
     * caches statements or closes them.
     */
    public Statement prepare(String sql) {
        return new Statement(connection.prepare(sql));
    }
}
