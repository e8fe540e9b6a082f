// kotlinx.coroutines' withContextUndispatched (ChannelFlow.kt): runs the block in the new context without dispatching.
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;

public final class ContextSwitch {
    public static Object withContextUndispatched(CoroutineContext newContext, Object value, Object countOrElement, Function2 block, Continuation continuation) {
        // Passes everything through untouched, so value and countOrElement reach the real function
        // as given and its result, the suspension marker included, comes back unchanged.
        return ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block, continuation);
    }
}
