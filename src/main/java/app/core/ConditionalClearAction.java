/*
 * Click action that either sends the current input text and then empties it, or runs the
 * microphone action instead, depending on a flag fixed at construction.
 */
package app.core;

import kotlin.Unit;

public final class ConditionalClearAction implements ClickAction {
    public final boolean hasText;
    public final ChatViewModel viewModel;
    public final ClickAction onMicAction;
    public final ValueState inputValue;

    public ConditionalClearAction(boolean hasText, ChatViewModel audioController, ClickAction onMicAction, ValueState inputValue) {
        this.hasText = hasText;
        this.viewModel = audioController;
        this.onMicAction = onMicAction;
        this.inputValue = inputValue;
    }

    @Override
    public final Object run() {
        // hasText is captured when the action is built, so the current input is not checked again
        // here.
        if (this.hasText) {
            ValueState state = this.inputValue;
            String inputValue = (String) state.getValue();
            this.viewModel.sendText(inputValue, false);
            // Cleared only after sendText has received the old value.
            state.setValue("");
        } else {
            this.onMicAction.run();
        }
        return Unit.INSTANCE;
    }
}
