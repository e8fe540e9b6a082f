/*
 * Describes a brush-drawn element keyed by a packed value, and produces or refreshes a ShadowNode
 * that carries both.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;

final class ShadowModifier extends AbstractNode {

    public final long packedValue;
    public final Brush brush;

    public ShadowModifier(long packedValue, Brush brush) {
        this.packedValue = packedValue;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object shadow) {
        if (shadow instanceof ShadowModifier) {
            ShadowModifier other = (ShadowModifier) shadow;
            int code = ColorDefaults.flags;
            // Two modifiers are equal when both the packed values and the brushes match; hashCode
            // uses the same two inputs, so equal modifiers hash equally.
            return PackedValues.areEqual(packedValue, other.packedValue) && Comparisons.areEqual(brush, other.brush);
        }
        return false;
    }


    @Override
    public final int hashCode() {
        int code = ColorDefaults.flags;
        int hash = MessageFormatter.hashFloat(1.0F, Long.hashCode(this.packedValue) * 31 * 31, 31);
        return this.brush.hashCode() + hash;
    }

    @Override
    public final ModifierNodeBase create() {
        // A new node copies both values and starts with cachedSize set to a fixed constant.
        ShadowNode node = new ShadowNode();
        node.packedValue = this.packedValue;
        node.brush = this.brush;
        node.cachedSize = 9205357640488583168L;
        return node;
    }

    @Override
    public final void update(ModifierNodeBase animatable) {
        ShadowNode node = (ShadowNode) animatable;
        // The packed value is copied every time, but draw invalidation is requested only when the
        // brush actually differs; the node invalidation below always runs.
        node.packedValue = this.packedValue;
        Brush current = node.brush;
        Brush updated = this.brush;
        if (!Comparisons.areEqual(current, updated)) {
            node.brush = updated;
            DrawUpdates.invalidateDraw(node);
        }
        NodeUpdates.invalidateNode(node);
    }

}
