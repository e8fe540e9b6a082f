// Compose's FontFamily.Resolver (MeasureCallback) as QueryFactory takes it.
package app.core;

import androidx.compose.ui.text.font.FontFamily;

public final class QueryCallback extends MeasureCallback {
    /**
     * Passes the resolver unchanged to MeasureCallback; this subclass adds nothing of its own.
     */
    public QueryCallback(FontFamily.Resolver real) {
        super(real);
    }
}
