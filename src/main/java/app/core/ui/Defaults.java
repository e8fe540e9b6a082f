// foundation's FlowLineMeasurePolicy as the Row placement copy (RowLayoutApplier) reads it: fallback is its cross-axis alignment. app.core.Defaults (a registry holder) has the same simple name, so RowLayoutApplier imports this one.
package app.core.ui;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;

public final class Defaults {
    public final Geometry fallback;

    public Defaults(FlowLineMeasurePolicy policy) {
        this.fallback = new Geometry(policy.getCrossAxisAlignment());
    }
}
