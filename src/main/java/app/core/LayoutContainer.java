package app.core;

public final class LayoutContainer extends Comparisons {
    public final ChangeRecorder layoutHelper = new ChangeRecorder();

    /**
     * Delegates to the ChangeRecorder, passing every argument through unchanged.
     */
    public void layoutChildren(Session session,
                               Queue itemContentFactory,
                               RememberTracker subcomposeLayoutState,
                               ItemsSource props) {
        this.layoutHelper.execute(session, itemContentFactory, subcomposeLayoutState, props);
    }
}
