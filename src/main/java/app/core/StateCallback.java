// A state's value handed out on demand (kind 4: the context menu's anchor, the layout coordinates ScreenLambda 0 keeps).
package app.core;

import androidx.compose.runtime.MutableState;

public class StateCallback implements ClickAction {
    public final MutableState state;
    public final byte kind;

    public StateCallback(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Reads the state on each call, so the caller gets the latest value; a read during
        // composition is tracked by Compose.
        return state.getValue();
    }
}
