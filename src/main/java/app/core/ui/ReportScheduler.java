// Compose's alignments and the inlined Layout's node setters, which the lowered UI reads under the name ReportScheduler (the app's report alarm object, app.core.ReportScheduler, has the same name: each UI file imports this one).
package app.core.ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.BuildDrawCacheParams;
import app.core.HorizontalBias;
import app.core.NodeSetter;
import app.core.Placement;
import app.core.UpdateBlock;
import app.core.VerticalBias;

/**
 * Each field is a static final alias, read once when the class loads; several names hold the same
 * object, so they compare equal by identity.
 */
public final class ReportScheduler {
    /**
     * KindZero, setModifier and modifierUpdate are three names for the one modifier setter.
     */
    public static final NodeSetter KindZero = Placement.setModifier;
    public static final NodeSetter setModifier = Placement.setModifier;
    public static final NodeSetter modifierUpdate = Placement.setModifier;
    /**
     * Four names for the setter of the composition-local map.
     */
    public static final NodeSetter KindOneValue = Placement.setLocalMap;
    public static final NodeSetter setLocals = Placement.setLocalMap;
    public static final NodeSetter setLocalMap = Placement.setLocalMap;
    public static final NodeSetter localsUpdate = Placement.setLocalMap;
    /**
     * Three names for the measure-policy setter.
     */
    public static final NodeSetter KindTwoValue = Placement.setMeasurePolicy;
    public static final NodeSetter setMeasurePolicy = Placement.setMeasurePolicy;
    public static final NodeSetter measurePolicyUpdate = Placement.setMeasurePolicy;
    /**
     * Four names for the composite key hash setter.
     */
    public static final NodeSetter KindThreeValue = Placement.setKeyHash;
    public static final NodeSetter setKeyHash = Placement.setKeyHash;
    public static final NodeSetter setCompositeKeyHash = Placement.setKeyHash;
    public static final NodeSetter keyHashUpdate = Placement.setKeyHash;
    /**
     * Three names for Placement.initNode, an UpdateBlock rather than a NodeSetter.
     */
    public static final UpdateBlock KindTen = Placement.initNode;
    public static final UpdateBlock applyKeyHash = Placement.initNode;
    public static final UpdateBlock nodeInit = Placement.initNode;
    /**
     * TopStart and boxAlignment are two-dimensional Alignments, and boxAlignment holds the centre,
     * not the top start.
     */
    public static final Alignment TopStart = Alignment.Companion.getTopStart();
    public static final Alignment boxAlignment = Alignment.Companion.getCenter();
    /**
     * Whatever the name, Top holds the horizontal start bias, the same object as the next three
     * fields.
     */
    public static final HorizontalBias Top = Placement.alignStart;
    public static final HorizontalBias startAlignment = Placement.alignStart;
    public static final HorizontalBias defaultAlignment = Placement.alignStart;
    public static final HorizontalBias columnAlignment = Placement.alignStart;
    /**
     * All five of these hold the vertical centre bias, Start and CenterStart included.
     */
    public static final VerticalBias eventRowAlignment = Placement.alignCenterVertically;
    public static final VerticalBias rowAlignment = Placement.alignCenterVertically;
    public static final VerticalBias centerVertically = Placement.alignCenterVertically;
    public static final VerticalBias CenterStart = Placement.alignCenterVertically;
    public static final VerticalBias Start = Placement.alignCenterVertically;
    /** Material3's menu placement (DropdownMenuPositionProvider): the end alignment, the bottom one, the vertical centre. */
    public static final HorizontalBias Bottom = new HorizontalBias(1.0F);
    /**
     * End holds the bottom bias, a VerticalBias, not a horizontal end.
     */
    public static final VerticalBias End = Placement.alignBottom;
    /**
     * CenterHorizontally holds the vertical centre bias, the same object as rowAlignment.
     */
    public static final VerticalBias CenterHorizontally = Placement.alignCenterVertically;
    /** The draw cache's empty parameters, as CacheDrawScope's copy starts from them. */
    public static final BuildDrawCacheParams DEFAULT = DrawCacheParams.EMPTY;

    /**
     * The constructor is private, so the class serves only as a holder of its static fields.
     */
    private ReportScheduler() {
    }
}
