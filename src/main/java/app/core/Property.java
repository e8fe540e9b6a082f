// ui-text's NonNullValueClassSaver (made by SaversKt's private factory, reached by reflection) as ProtoFields builds it: a Saver whose restore also takes a saved unspecified value (false).
package app.core;

import androidx.compose.ui.text.SaversKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Property extends StateSaver implements Resolver {
    /**
     * Finds SaversKt's private NonNullValueClassSaver whose parameters accept save and restore,
     * calls it and hands the saver to StateSaver. If no such method exists, construction fails
     * with IllegalStateException.
     */
    public Property(Function2 save, Function1 restore) {
        super(PrivateFields.call(SaversKt.class, "NonNullValueClassSaver", save, restore));
    }
}
