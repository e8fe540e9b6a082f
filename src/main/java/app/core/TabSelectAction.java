// A tab chip's click (kind 23): switches the tab frame to the chip's tab.
package app.core;

import kotlin.Unit;

public class TabSelectAction implements ClickAction {
    public final Role role;
    public final TabNavigator sink;
    public final byte kind;

    public TabSelectAction(Role role, TabNavigator sink, byte kind) {
        this.role = role;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // Writes the chip's Role ordinal into the shared navigator, so every reader of the tab
        // frame switches; clicking the current tab's chip rewrites the same value and changes
        // nothing.
        sink.navigate(role.ordinal());
        return Unit.INSTANCE;
    }
}
