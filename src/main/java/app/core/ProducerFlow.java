// kotlinx.coroutines' SendingCollector (emits into a channel) as FlowOperator names it.
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.internal.SendingCollector;

public final class ProducerFlow implements FlowValue {
    public final SendingCollector real;

    public ProducerFlow(SendChannel channel) {
        real = new SendingCollector(channel);
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // The emit suspends until the channel takes the value. Called from Java, it returns either
        // Unit or the coroutine suspension marker, which is passed back unchanged.
        return real.emit(value, continuation);
    }
}
