// "Готово" (ConsentPageLambda kind 3): hands the dialog's state to onDone, then closes the dialog.
package app.core;

import kotlin.Unit;

public final class ji implements ip0 {
    private final tp0 onDone;
    private final ei state;
    private final ip0 dismiss;

    public ji(tp0 onDone, ei state, ip0 dismiss, byte kind) {
        this.onDone = onDone;
        this.state = state;
        this.dismiss = dismiss;
    }

    @Override
    public Object invoke() {
        onDone.g(state);
        dismiss.invoke();
        return Unit.INSTANCE;
    }
}
