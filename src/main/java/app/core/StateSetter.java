// A value handed to one state, by kind: 8, 9, 10 the add-event dialog's title, time and minutes fields (ScreenLambda 3); 21 the voice note's
// "Запомнить выбор" checkbox (ComposeLambda 20).
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class StateSetter implements Consumer {
    public final MutableState state;
    public final byte kind;

    public StateSetter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object handle(Object value) {
        // The value is stored as received, with no conversion or check, so the state holds exactly
        // what the field or checkbox passes.
        state.setValue(value);
        // Unit lets the handler stand for a Kotlin lambda returning Unit.
        return Unit.INSTANCE;
    }
}
