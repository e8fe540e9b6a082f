// Room's SQLiteStatementUtil.getColumnIndexOrThrow under the name the notes queries use.
package app.core;

import androidx.room.util.SQLiteStatementUtil;

public final class CursorUtil {
    public static int columnIndex(Statement statement, String name) {
        // The handle is unwrapped to its real statement, and a column missing from the result
        // throws instead of giving -1.
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement.statement, name);
    }
}
