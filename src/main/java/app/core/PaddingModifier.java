/*
 * Modifier element holding four padding edges and an rtlAware flag. createAnimatable builds a
 * PaddingState node from these values, and updateAnimatable copies them onto an existing node, so
 * the node mirrors the latest element. equals and hashCode cover all five fields.
 */
package app.core;

final class PaddingModifier extends AbstractNode {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public PaddingModifier(float start, float top, float end, float bottom, boolean rtlAware, int mask) {
        // Each set bit in mask replaces an edge with NaN: bit 1 for start, 2 for top, 4 for end
        // and 8 for bottom. Example: mask 5 keeps top and bottom and makes start and end NaN.
        this((mask & 0x1) != 0 ? Float.NaN : start,
                (mask & 0x2) != 0 ? Float.NaN : top,
                (mask & 0x4) != 0 ? Float.NaN : end,
                (mask & 0x8) != 0 ? Float.NaN : bottom,
                rtlAware);
    }

    public PaddingModifier(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaddingModifier other)) return false;
        return FloatComparisons.equal(start, other.start) &&
                FloatComparisons.equal(top, other.top) &&
                FloatComparisons.equal(end, other.end) &&
                FloatComparisons.equal(bottom, other.bottom) &&
                rtlAware == other.rtlAware;
    }

    @Override
    public final ModifierNodeBase createAnimatable() {
        PaddingState state = new PaddingState();
        state.start = start;
        state.top = top;
        state.end = end;
        state.bottom = bottom;
        state.rtlAware = rtlAware;
        return state;
    }

    @Override
    public final void updateAnimatable(ModifierNodeBase animatable) {
        PaddingState state = (PaddingState) animatable;
        state.start = start;
        state.top = top;
        state.end = end;
        state.bottom = bottom;
        state.rtlAware = rtlAware;
    }


    @Override
    public final int hashCode() {
        // Starts from the hash of start times 31, folds in top, end and bottom through combineHash
        // with 31, then adds the flag's hash, covering the same fields as equals.
        int hash = Float.hashCode(start) * 31;
        hash = MessageFormatter.combineHash(top, hash, 31);
        hash = MessageFormatter.combineHash(end, hash, 31);
        hash = MessageFormatter.combineHash(bottom, hash, 31);
        return hash + Boolean.hashCode(rtlAware);
    }

}
