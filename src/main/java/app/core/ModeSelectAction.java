// A button of the voice-note dialog "Как сохранить?" (mode 0 text, 1 text and audio, 2 audio only): hands the mode and "Запомнить выбор" to onSelect.
package app.core;

import androidx.compose.runtime.MutableState;

public final class ModeSelectAction implements ClickAction {
    public final SuspendFunction onSelect;
    public final MutableState rememberChoice;
    public final byte mode;

    public ModeSelectAction(SuspendFunction onSelect, MutableState rememberChoice, byte mode) {
        this.onSelect = onSelect;
        this.rememberChoice = rememberChoice;
        this.mode = mode;
    }

    @Override
    public Object run() {
        // Any mode other than 0 or 1 falls to "audio"; rememberChoice is read at click time, so
        // the latest checkbox state goes with the mode, and onSelect's result is returned.
        return onSelect.invoke(mode == 0 ? "text" : mode == 1 ? "both" : "audio", rememberChoice.getValue());
    }
}
