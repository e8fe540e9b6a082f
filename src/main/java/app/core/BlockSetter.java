/*
 * Saves a date picker's state through TimestampSource's saver, which is built anew for each call
 * with all dates selectable and the current default locale.
 */
package app.core;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.runtime.saveable.SaverScope;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument lambda of the lowered code: a setter of Compose's ComposeUiNode (NodeSetter, its subclass), or, made with kind 8,
 * the date picker state's save (DatePickerStateImpl.Saver's save, which reads neither the selectable dates nor the locale).
 */
public class BlockSetter implements Function2<Object, Object, Object> {
    BlockSetter() {
    }

    public BlockSetter(byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object value) {
        // scope must be a SaverScope and value a TimestampSource, or the casts throw
        // ClassCastException; only value's real field is saved.
        return TimestampSource.saver(DatePickerDefaults.INSTANCE.getAllDates(), Locale.getDefault())
                .save((SaverScope) scope, ((TimestampSource) value).real);
    }
}
