// "Готово" (ConsentPageLambda kind 3): hands the dialog's state to onDone, then closes the dialog.
package app.core;

import kotlin.Unit;

public final class DoneAction implements Lambda0 {
    private final Lambda1 onDone;
    private final ei state;
    private final Lambda0 dismiss;

    public DoneAction(Lambda1 onDone, ei state, Lambda0 dismiss, byte kind) {
        this.onDone = onDone;
        this.state = state;
        this.dismiss = dismiss;
    }

    @Override
    public Object invoke() {
        // onDone sees the state while the dialog is still open, and dismiss follows; if onDone
        // throws, dismiss is never reached and the dialog stays.
        onDone.g(state);
        dismiss.invoke();
        return Unit.INSTANCE;
    }
}
