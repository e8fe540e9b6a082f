// Glance's EmittableSpacer: a widget-tree node holding nothing but its modifier (context).
package app.core;

import app.core.SwitchFunction.Context;
import app.core.SwitchFunction.DataFrame;
import app.core.SwitchFunction.EmptyModifier;

/**
 * Only setContext changes a node, and copy gives an independent node whose context can then be
 * replaced without touching this one.
 */
public final class SpacerFrame implements DataFrame {
    /**
     * Starts as the empty context rather than null.
     */
    public Context context = EmptyModifier.INSTANCE;

    @Override
    public final DataFrame copy() {
        // The copy shares the same context reference.
        SpacerFrame dataFrame = new SpacerFrame();
        dataFrame.context = this.context;
        return dataFrame;
    }

    @Override
    public final Context getContext() {
        // Returns the field as it stands: the empty modifier until setContext replaces it.
        return this.context;
    }

    @Override
    public final void setContext(Context context) {
        this.context = context;
    }
}
