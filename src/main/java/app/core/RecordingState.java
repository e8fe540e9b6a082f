// The recorder's session, null when nothing is recorded: the service writes sessionState, the screens read currentSession.
package app.core;

import kotlinx.coroutines.flow.StateFlow;

/**
 * currentSession is the same object as sessionState under a read-only type, so both expose one
 * value, null at start.
 */
public final class RecordingState {
    public static final DataStore sessionState = new DataStore(null);
    public static final StateFlow currentSession = sessionState;
}
