// The inbox dialog's text (VoiceScreens.InboxScreen): another name for UiStateAction kind 4.
package app.core;

import android.content.Context;

import androidx.compose.runtime.State;

import ru.solvonia.gosha.GoshaApp;

public class InboxListContent extends UiStateAction {
    /**
     * Passes every argument to UiStateAction unchanged and in the same order, so this subclass
     * adds no behaviour of its own.
     */
    public InboxListContent(State items, GoshaApp app, Context context, ClickAction onNavigate, ClickAction onBack) {
        super(items, app, context, onNavigate, onBack);
    }
}
