// foundation's FlowLineMeasurePolicy as the Row placement copy (RowLayoutApplier) reads it: fallback is its cross-axis alignment.
package app.core.ui;

import androidx.compose.foundation.layout.FlowLineMeasurePolicy;

public final class FlowLinePolicy {
    public final CrossAlignment fallback;

    public FlowLinePolicy(FlowLineMeasurePolicy policy) {
        this.fallback = new CrossAlignment(policy.getCrossAxisAlignment());
    }
}
