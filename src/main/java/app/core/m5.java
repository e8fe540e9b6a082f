// Compose's node setters (ComposeUiNode.SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash), the node check, the alignments (f Center), the snapshot policy and the slot reuse policy that keeps none under their short names.
package app.core;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

public final class m5 {
    /**
     * Each field takes Placement's value when m5 is first used, so both names refer to the same
     * object.
     */
    public static final NodeSetter B = Placement.setModifier;
    public static final NodeSetter C = Placement.setLocalMap;
    public static final NodeSetter D = Placement.setMeasurePolicy;
    public static final NodeSetter E = Placement.setKeyHash;
    public static final UpdateBlock F = Placement.initNode;
    public static final VerticalBias p = Placement.alignCenterVertically;
    public static final HorizontalBias r = Placement.alignStart;
    public static final HorizontalBias s = Placement.alignCenterHorizontally;
    /**
     * f centres on both axes, whereas p and s each align on one axis only.
     */
    public static final androidx.compose.ui.Alignment f = androidx.compose.ui.Alignment.Companion.getCenter();
    /**
     * Under this policy, writing a value that equals the old one by equals counts as no change and
     * triggers no recomposition.
     */
    public static final SnapshotMutationPolicy<Object> e0 = SnapshotStateKt.structuralEqualityPolicy();
    /**
     * With 0 slots retained, a subcomposition whose slot leaves the layout is disposed instead of
     * being kept for reuse.
     */
    public static final SubcomposeSlotReusePolicy f0 = SubcomposeLayoutKt.SubcomposeSlotReusePolicy(0);
}
