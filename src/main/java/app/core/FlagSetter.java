// A click that sets a dialog's state, by kind: 0 "Удалить все заметки" and 1 "Отозвать согласие" open their confirm dialogs; 3 "Понятно"
// closes the update dialog (its update set to null).
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public class FlagSetter implements ClickAction {
    /**
     * Left raw because the value written is either Boolean.TRUE or null.
     */
    public final MutableState state;
    public final byte kind;

    public FlagSetter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Only kind 3 writes null; every other kind writes Boolean.TRUE. Kinds 0 and 1 therefore
        // differ only in which state they were given.
        state.setValue(kind == 3 ? null : Boolean.TRUE);
        // Returns Unit because the Kotlin caller expects a value from run.
        return Unit.INSTANCE;
    }
}
