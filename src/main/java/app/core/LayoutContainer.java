/*
 * Owns a single ChangeRecorder created with the instance and passes an applier, slot writer,
 * remember manager and optional items source straight to its execute.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

public final class LayoutContainer extends Comparisons {
    public final ChangeRecorder layoutHelper = new ChangeRecorder();

    public void layoutChildren(Applier session,
                               SlotWriter itemContentFactory,
                               RememberManager subcomposeLayoutState,
                               ItemsSource props) {
        // Nothing else is touched; the recorder's contents decide what gets applied.
        this.layoutHelper.execute(session, itemContentFactory, subcomposeLayoutState, props);
    }
}
