// kotlinx.coroutines' UndispatchedContextCollector (private to ChannelFlow.kt: emits downstream in the collector's own context), made by ChannelFlow's withUndispatchedContextCollector through reflection.
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;

public final class ContextCollector implements FlowValue {
    public final FlowCollector real;

    public ContextCollector(FlowCollector downstream, CoroutineContext emitContext) {
        // Built once here and bound to emitContext, so every later emit reuses this one collector.
        real = PrivateFields.call(ChannelFlowKt.class, "withUndispatchedContextCollector", downstream, emitContext);
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // emit's result, the suspension marker included, is returned unchanged so the caller's
        // continuation sees it.
        return real.emit(value, continuation);
    }
}
