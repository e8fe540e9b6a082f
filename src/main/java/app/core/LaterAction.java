// "Позже" (ConsentPageLambda kind 14): closes the dialog and runs the action.
package app.core;

import kotlin.Unit;

public final class LaterAction implements Lambda0 {
    private final Lambda0 action;
    private final MutableStateRef dialogState;

    public LaterAction(Lambda0 action, MutableStateRef dialogState, byte kind) {
        this.action = action;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke() {
        // The dialog state goes false before the action runs, so the dialog closes even if the
        // action then throws.
        dialogState.setValue(false);
        action.invoke();
        return Unit.INSTANCE;
    }
}
