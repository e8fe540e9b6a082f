/*
 * Modifier element that carries a start alignment, an end alignment and a layout config into an
 * AlignedNode. create builds a new node from the three values, and update writes them into an
 * existing node so that node can be reused. equals and hashCode use the same three values.
 */
package app.core;

final class LayoutElement<S> extends AbstractNode {
    public final StartAlignment start;
    public final EndAlignment end;
    public final LayoutConfig ex;

    public LayoutElement(StartAlignment startAlignment, EndAlignment endAlignment, LayoutConfig layoutConfig) {
        this.start = startAlignment;
        this.end = endAlignment;
        this.ex = layoutConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LayoutElement) {
            LayoutElement other = (LayoutElement) obj;
            // start may be null and is compared null-safely; end and ex must not be null.
            if (Comparisons.areEqual(other.start, this.start) && other.end.equals(this.end) && other.ex.equals(this.ex)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNodeBase create() {
        EndAlignment end = this.end;
        LayoutConfig ex = this.ex;
        StartAlignment start = this.start;
        return new AlignedNode(start, end, ex);
    }

    @Override
    public final void update(ModifierNodeBase node) {
        // The node passed in must be an AlignedNode, as create returns; any other type fails the
        // cast.
        AlignedNode alignedNode = (AlignedNode) node;
        alignedNode.start = this.start;
        alignedNode.end = this.end;
        alignedNode.config = this.ex;
    }

    @Override
    public final int hashCode() {
        int exHash = this.ex.hashCode() * 31;
        StartAlignment start = this.start;
        // A null start hashes as 0, matching the null-safe comparison in equals. The result is
        // ((ex * 31 + start) * 31) + end.
        int hashCode = (exHash + (start != null ? start.hashCode() : 0)) * 31;
        return this.end.hashCode() + hashCode;
    }
}
