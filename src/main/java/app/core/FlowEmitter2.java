/*
 * Emitter taking a payload, a request and a continuation, returning an Object.
 */
package app.core;

public interface FlowEmitter2 extends EmitterBase {
   Object emit(Measurable payload, TabSelectAction request, AbstractContinuation continuation);
}
