package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each incoming value after passing it through [upstream].
 */
class FlowEmitter(
    private val upstream: suspend (Any?) -> Any?,
) {
    suspend operator fun invoke(sink: FlowCollector<Any?>, value: Any?) {
        // Suspends until the collector has handled the transformed value.
        sink.emit(upstream(value))
    }
}
