package app.core;

import app.core.SwitchFunction.Context;
import app.core.SwitchFunction.DataFrame;
import app.core.SwitchFunction.EmptyModifier;

public final class ContextHolder2 implements DataFrame {
    /**
     * Starts as the empty context rather than null.
     */
    public Context context = EmptyModifier.INSTANCE;

    @Override
    public final DataFrame copy() {
        // The copy shares the same context reference.
        ContextHolder2 dataFrame = new ContextHolder2();
        dataFrame.context = this.context;
        return dataFrame;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }
}
