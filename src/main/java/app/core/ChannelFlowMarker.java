// kotlinx.coroutines' NopCollector (the collector that drops every value), which FlowOperator hands on without a context wrapper.
package app.core;

/**
 * Adds no members; it only gives a FlowValue this distinct type.
 */
public interface ChannelFlowMarker extends FlowValue {
}
