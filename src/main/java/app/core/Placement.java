/*
 * Gathers layout constants on an interface, where fields are implicitly public, static and final,
 * so any implementing class reads them unqualified. The node setters and the update block come
 * from NodeSetter and UpdateBlock constants. The vertical biases wrap Compose's top, centre and
 * bottom alignments, and horizontal start and centre use bias -1 and 0: the start edge and the
 * middle of BiasAlignment's -1 to 1 range.
 */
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
    VerticalBias alignTop = new VerticalBias(androidx.compose.ui.Alignment.Companion.getTop());
    VerticalBias alignCenterVertically = new VerticalBias(androidx.compose.ui.Alignment.Companion.getCenterVertically());
    VerticalBias alignBottom = new VerticalBias(androidx.compose.ui.Alignment.Companion.getBottom());
    HorizontalBias alignStart = new HorizontalBias(-1.0F);
    HorizontalBias alignCenterHorizontally = new HorizontalBias(0.0F);
    androidx.compose.ui.Alignment alignTopStart = androidx.compose.ui.Alignment.Companion.getTopStart();
    androidx.compose.ui.Alignment alignBottomEnd = androidx.compose.ui.Alignment.Companion.getBottomEnd();
    androidx.compose.ui.Alignment alignBottomCenter = androidx.compose.ui.Alignment.Companion.getBottomCenter();
}
