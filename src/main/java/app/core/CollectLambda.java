// ChannelFlowOperator's collectWithContextUndispatched block (kind 9, the only one made): collects the upstream into the collector it is given (FlowOperator.emitOne).
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CollectLambda implements Function2 {
    public final FlowOperator owner;

    public CollectLambda(FlowOperator owner, Continuation completion, byte kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The collector argument is cast to FlowValue and the continuation is passed on, so
        // whatever emitOne returns goes back to the caller unchanged; the completion and kind
        // given to the constructor are not stored.
        return owner.emitOne((FlowValue) collector, (Continuation) continuation);
    }
}
