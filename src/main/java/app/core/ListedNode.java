/*
 * A node that knows its index and the list it may belong to, with optional min and max bounds and
 * two links; it counts as listed only when that list contains the node itself.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ListedNode implements Listable {

    public final int index;

    public final List items;
    public Float max;
    public Float min;
    public NodeLink next;
    public NodeLink nnext;

    public ListedNode(int index, ArrayList items) {
        this.index = index;
        this.items = items;
        this.max = null;
        this.min = null;
        this.next = null;
        this.nnext = null;
    }

    @Override
    public boolean isListed() {
        return this.items.contains(this);
    }
}
