// kotlinx.coroutines' ChannelFlow, the base FlowOperator (its ChannelFlowOperator copy) extends: collect reaches the copy's collect with a FlowValue, collectTo is the copy's emitAll.
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public abstract class ChannelFlowBase extends ChannelFlow {
    public ChannelFlowBase(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A collector that is already a FlowValue passes as is; any other is adapted through a
        // reference to its emit, so the FlowValue overload always receives the call.
        return collect(collector instanceof FlowValue ? (FlowValue) collector : collector::emit, continuation);
    }

    /**
     * Subclasses may override this overload; by default it falls back to ChannelFlow's own
     * collect.
     */
    public Object collect(FlowValue collector, Continuation continuation) {
        return super.collect(collector, continuation);
    }

    @Override
    protected final Object collectTo(ProducerScope scope, Continuation continuation) {
        // The producer scope ChannelFlow supplies is handed to emitAll, which each subclass must
        // implement.
        return emitAll(scope, continuation);
    }

    public abstract Object emitAll(ProducerScope channel, Continuation continuation);
}
