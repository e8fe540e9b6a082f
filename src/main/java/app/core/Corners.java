/*
 * Holds four edge values and compares them by value.
 */
package app.core;

public final class Corners {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Corners(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof Corners)) {
            Corners corners = (Corners) obj;
            // Each edge is compared with DpValue.same rather than ==, so equality follows that
            // helper's rule for the floats.
            if (DpValue.same(this.left, corners.left) && DpValue.same(this.top, corners.top) && DpValue.same(this.right, corners.right) && DpValue.same(this.bottom, corners.bottom)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom in that order with multiplier 31, over the same fields
        // equals compares.
        return Float.hashCode(this.bottom) + Hashing.combine(this.right, Hashing.combine(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }
}
