/*
 * Click action that sends the tab navigator to the Settings role and then sets the given state to
 * true, returning Unit.
 */
package app.core;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public class SettingsEnabler implements ClickAction {
    public final TabNavigator settingsRouter;
    public final MutableState settingsState;
    public final byte mode;

    public SettingsEnabler(TabNavigator chat, MutableState state, byte mode) {
        this.mode = mode;
        settingsRouter = chat;
        settingsState = state;
    }

    @Override
    public final Object run() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState state = settingsState;
        TabNavigator settingsRouter = this.settingsRouter;
        // Each branch runs the same two steps in the same order, so mode does not change the
        // outcome.
        switch(mode){
            case 0:{
                // navigate takes the Role constant's ordinal, so reordering Role's constants
                // changes the tab index sent.
                settingsRouter.navigate(Role.Settings.ordinal());
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 1:{
                settingsRouter.navigate(Role.Settings.ordinal());
                state.setValue(Boolean.TRUE);
                return unit;
            }
            default:{
                settingsRouter.navigate(Role.Settings.ordinal());
                state.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
