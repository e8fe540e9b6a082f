// ui-text's NonNullValueClassSaver (made by SaversKt's private factory, reached by reflection) as ProtoFields builds it: a Saver whose restore also takes a saved unspecified value (false).
package app.core;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Property implements Resolver {
    private final Saver real;

    public Property(Function2 save, Function1 restore) {
        real = PrivateFields.call(SaversKt.class, "NonNullValueClassSaver", save, restore);
    }

    @Override
    public Object save(SaverScope scope, Object value) {
        return real.save(scope, value);
    }

    @Override
    public Object restore(Object value) {
        return real.restore(value);
    }
}
