// Compose's collectAsState of a StateFlow under the name VoiceScreens gives it.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class FlowStates {
    /**
     * Does no work of its own: the flow and composer go unchanged to CoroutineUtils.observe, and
     * its State is returned as is.
     */
    public static State collect(Object flow, Composer composer) {
        return CoroutineUtils.observe(flow, composer);
    }
}
