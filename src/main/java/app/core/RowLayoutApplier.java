/*
 * Places one line of flow items along the cross axis when invoked with a RowMeasureScope. For each
 * item from startIndex up to endIndex, it takes the item's own cross alignment or the fallback
 * from defaults. It measures that alignment for the item's cross size under mode and context, adds
 * the line's base offset, and places the item at the matching slot of indexes.
 */
package app.core;

import app.core.UnitValue;
import app.core.Lambda1;
import app.core.ui.FlowLinePolicy;
import app.core.ui.CrossAlignment;

public final class RowLayoutApplier implements Lambda1 {
    public final int[] offsets;

    public final int offsetIndex;

    public final LayoutItem[] items;

    public final FlowLinePolicy defaults;

    public final int[] indexes;

    public final MeasureContext context;

    public final int startIndex;

    public final int endIndex;

    public final int mode;

    public RowLayoutApplier(int[] offsets, int offsetIndex, int startIndex, int endIndex, LayoutItem[] items, FlowLinePolicy defaults, int mode, MeasureContext context, int[] indexes) {
        this.offsets = offsets;
        this.offsetIndex = offsetIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.items = items;
        this.defaults = defaults;
        this.mode = mode;
        this.context = context;
        this.indexes = indexes;
    }

    @Override
    public final Object g(Object obj) {
        RowMeasureScope receiver = (RowMeasureScope) obj;
        int[] offsets = this.offsets;
        // A null offsets array means no base offset. Otherwise offsets[offsetIndex] shifts every
        // item, so a base of 12 plus an aligned position of 5 places the item at 17.
        int offset = offsets != null ? offsets[this.offsetIndex] : 0;
        int start = this.startIndex;
        for (int i = start; i < this.endIndex; i++) {
            LayoutItem layoutItem = this.items[i];
            layoutItem.getClass();
            Object parentData = layoutItem.getParentData();
            ParentData rowData = parentData instanceof ParentData ? (ParentData) parentData : null;
            CrossAlignment geometry;
            // Items whose parent data is not ParentData, or carries no cross alignment, use
            // defaults.fallback.
            if (rowData == null || (geometry = rowData.crossAlignment) == null) {
                geometry = this.defaults.fallback;
            }
            int size = layoutItem.getCrossAxisSize();
            // indexes is read relative to startIndex, so item i uses indexes[i - startIndex].
            // indexes must therefore hold at least endIndex - startIndex entries.
            RowMeasureScope.place(receiver, layoutItem, this.indexes[i - start], geometry.measure(this.mode, size, this.context) + offset);
        }
        return UnitValue.INSTANCE;
    }
}
