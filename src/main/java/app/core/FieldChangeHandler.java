// The invite field's change (kind 0): the typed code is kept and an earlier error cleared.
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class FieldChangeHandler implements ValueChangeAction {
    public final MutableState value;
    public final MutableState error;
    public final byte kind;

    public FieldChangeHandler(MutableState value, MutableState error, byte kind) {
        this.value = value;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object accept(Object text) {
        value.setValue(text);
        error.setValue(null);
        return Unit.INSTANCE;
    }
}
