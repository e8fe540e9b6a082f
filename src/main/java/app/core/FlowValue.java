/*
 * Lets a collector be written as a single invoke method. emit hands each value and its
 * continuation to invoke and returns what invoke returns, COROUTINE_SUSPENDED included, to the
 * flow.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx.coroutines' FlowCollector; invoke is its emit. */
public interface FlowValue extends FlowCollector {
    Object invoke(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return invoke(value, continuation);
    }
}
