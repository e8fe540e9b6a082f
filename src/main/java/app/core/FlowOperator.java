/*
 * Flow operator that collects an upstream flow under its own coroutine context, buffer capacity
 * and overflow policy. collect tries two direct paths before handing off to the base class: when
 * the combined context equals the collector's, it collects upstream in place; when only the
 * interceptor matches, it switches context without dispatching. emitAll and both direct paths
 * funnel into emitOne, which forwards to the upstream flow. Every entry point returns the
 * suspension marker unchanged and Unit otherwise.
 */
package app.core;

import app.core.flow.HasCopyableElements;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;

public abstract class FlowOperator extends ChannelFlowBase {

    public final Flow flow;

    public FlowOperator(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowValue collector, Continuation continuation) {
        int capacity = this.capacity;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The direct paths are tried only when capacity is -3; any other capacity goes straight to
        // the base class.
        if(capacity == -3) {
            CoroutineContext continuationContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            HasCopyableElements foldOperation = new HasCopyableElements((byte) 5);
            CoroutineContext coroutineContext = this.context;
            CoroutineContext newContext;
            // The operator's context is folded from false with a HasCopyableElements operation;
            // false means the contexts are simply added, true means ViewModelScopes.flowContext
            // merges them.
            if(!((Boolean)coroutineContext.fold(initial, foldOperation))) {
                newContext = continuationContext.plus(coroutineContext);
            }
            else {
                newContext = ViewModelScopes.flowContext(continuationContext, coroutineContext, false);
            }
            // Same context as the caller, so upstream is collected directly in the current
            // coroutine.
            if(Checks.areEqual(newContext, continuationContext)) {
                Object result = this.emitOne(collector, continuation);
                return result == suspended ? result : Unit.INSTANCE;
            }
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            // Same interceptor but other elements differ, so the block runs undispatched under the
            // new context with its thread-context elements installed.
            if(Checks.areEqual(newContext.get(key), continuationContext.get(key))) {
                CoroutineContext collectorContext = continuation.getContext();
                // Collectors that are already ProducerFlow or ChannelFlowMarker are passed as they
                // are; any other collector is wrapped so its emissions carry the collector's
                // context.
                FlowValue target = !(collector instanceof ProducerFlow) && !(collector instanceof ChannelFlowMarker) ? new ContextCollector(collector, collectorContext) : collector;
                CollectLambda block = new CollectLambda(this, null, (byte) 9);
                Object result = ContextSwitch.withContextUndispatched(newContext, target, Tokens.threadContextElements(newContext), block, continuation);
                return result == suspended ? result : Unit.INSTANCE;
            }
        }
        Object result = super.collect(collector, continuation);
        return result == suspended ? result : Unit.INSTANCE;
    }

    @Override
    public final Object emitAll(ProducerScope channel, Continuation continuation) {
        // The producer scope is wrapped as a collector, so upstream values go straight into the
        // channel.
        Object result = this.emitOne(new ProducerFlow(channel), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object emitOne(FlowValue collector, Continuation continuation) {
        Object result = this.flow.collect(collector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Prints as the upstream flow, an arrow, then the base description.
        return this.flow + " -> " + super.toString();
    }
}
