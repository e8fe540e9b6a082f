/*
 * Node whose state-taking constructor calls update on the state's impl right after super; attach
 * does nothing, and bind defers to the base class.
 */
package app.core;

import androidx.core.graphics.Insets;

public class ObservedNode extends BaseNode {
    public ObservedNode(WindowState state) {
        super(state);
        state.impl.update();
    }

    @Override
    public void onAttach(WindowState state) {
    }

    @Override
    public void onBind(int type, Insets insets) {
        super.onBind(type, insets);
    }

    public ObservedNode() {
    }
}
