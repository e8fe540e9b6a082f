// The update dialog's dismiss (kind 2: the check's answer cleared); LicenseScreen's refresh is its other body.
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class RefreshAction implements ClickAction {
    public final MutableState state;
    public final byte kind;

    public RefreshAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object run() {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
