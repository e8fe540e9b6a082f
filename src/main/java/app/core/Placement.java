package app.core;

/**
 * A name the lowered code gives both a node setter (NodeSetter) and a measure policy
 * (LayoutPolicy) held before a node update; it also holds the inlined Layout's setters and
 * alignment constants.
 */
public interface Placement {
    NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY;
    NodeSetter setLocalMap = NodeSetter.SET_LOCALS;
    NodeSetter setKeyHash = NodeSetter.SET_KEY_HASH;
    NodeSetter setModifier = NodeSetter.SET_MODIFIER;
    UpdateBlock initNode = UpdateBlock.NODE_CHECK;
}
