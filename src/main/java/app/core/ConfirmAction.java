// A click that confirms, by kind: 0 ("Понятно") hides the ready confirmation (ComposeLambda 2).
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class ConfirmAction implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ConfirmAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object run() {
        ((MutableState) second).setValue(false);
        return Unit.INSTANCE;
    }
}
