// Compose's TextStyle (TextStyleSpec) as QueryFactory (foundation's computeSizeForDefaultText copy) takes it.
package app.core;

public final class QueryOptions extends TextStyleSpec {
    /**
     * Package-private, so only app.core code wraps a TextStyle this way.
     */
    QueryOptions(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
