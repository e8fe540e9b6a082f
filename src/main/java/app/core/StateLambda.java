// A click that sets one snapshot state: kind 22 clears the note id the tab frame hands the notes tab, kind 23 the settings' open-contact flag;
// in the calendar tab, 7/6 open/close the date picker, 8/9 open/close the add-event dialog, 10 closes the event dialog.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Kind alone picks the value a click writes; nothing but the state changes.
 */
public class StateLambda implements ClickAction {
    public final MutableState state;
    public final byte kind;

    public StateLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Kinds 7 and 8 write TRUE, kinds 6, 9 and 23 write FALSE, and every other kind, such as
        // 22 or 10, writes null, so those states must accept null.
        state.setValue(kind == 7 || kind == 8 ? Boolean.TRUE : kind == 6 || kind == 9 || kind == 23 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
