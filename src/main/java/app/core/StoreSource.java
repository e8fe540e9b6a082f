// kotlinx's StateFlow (StateFlowImpl owns SuspendingContinuation's frame); process is its collect.
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public interface StoreSource extends StateFlow {
    /**
     * process is collect under another name; a StateFlow's collect never completes normally, so
     * the call ends only by cancellation or an exception.
     */
    default Object process(FlowCollector collector, Continuation continuation) {
        return collect(collector, continuation);
    }
}
