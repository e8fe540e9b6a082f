// The chat's and the shop's "contact the developer": another name for SettingsEnabler (open Settings with the contact form).
package app.core;

import androidx.compose.runtime.MutableState;

public class ChatLambda extends SettingsEnabler {
    public ChatLambda(TabNavigator chat, MutableState state, byte mode) {
        super(chat, state, mode);
    }
}
