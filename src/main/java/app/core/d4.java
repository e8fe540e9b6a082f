// "Позже" (ConsentPageLambda kind 14): closes the dialog and runs the action.
package app.core;

import kotlin.Unit;

public final class d4 implements ip0 {
    private final ip0 action;
    private final pn1 dialogState;

    public d4(ip0 action, pn1 dialogState, byte kind) {
        this.action = action;
        this.dialogState = dialogState;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(false);
        action.invoke();
        return Unit.INSTANCE;
    }
}
