// The update dialog's dismiss (kind 2: the check's answer cleared) and the GigaChat quota's refresh (LicenseScreen 4).
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

/**
 * Two behaviours are chosen by kind: 4 hands the scope, the state and the app to refreshBalance,
 * and any other kind only clears the state to null.
 */
public class RefreshAction implements ClickAction {
    public final MutableState state;
    public final byte kind;
    private final TaskScope scope;
    private final GoshaApp app;

    public RefreshAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
        // Scope and app stay null here, so objects made by this constructor must not carry kind 4,
        // the only path in run that reads them.
        this.scope = null;
        this.app = null;
    }

    /** The GigaChat quota's refresh (LicenseScreen 4): the balance asked again while refreshing is on. */
    public RefreshAction(TaskScope scope, StateCell refreshing, GoshaApp app) {
        // The refreshing cell is kept as the state field, which refreshBalance receives unchanged.
        this.state = refreshing;
        this.kind = 4;
        this.scope = scope;
        this.app = app;
    }

    @Override
    public Object run() {
        if (kind == 4) {
            FrameCallsKt.refreshBalance(scope, state, app);
        } else {
            state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
