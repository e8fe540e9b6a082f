// A click on one state, by kind: 9 flips the voice note's "Запомнить выбор" flag; 29 ("Позже") closes the update dialog.
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class ToggleAction implements ClickAction {
    public final MutableState state;
    public final byte kind;

    public ToggleAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // With kind 9, the value becomes the negation of whether it currently equals TRUE, so null
        // or FALSE becomes TRUE and TRUE becomes FALSE. Any other kind writes null.
        state.setValue(kind == 9 ? (Object) !Boolean.TRUE.equals(state.getValue()) : null);
        return Unit.INSTANCE;
    }
}
