/*
 * Holds one finished layout measurement: height bounds, the cell map and two placement callbacks,
 * tied to the owner whose placement scope it uses. Callers read the values through the getters and
 * call place when placement should happen.
 */
package app.core;

import java.util.Map;

public final class CellLayoutInfo implements LayoutResult {
    public final int minHeight;
    public final int maxHeight;
    public final Map cellMap;
    public final Consumer startEdge;
    public final Consumer endEdge;
    public final LayoutOwner owner;

    public CellLayoutInfo(int minHeight, int maxHeight, Map cellMap, Consumer startEdge, Consumer endEdge, LayoutOwner owner) {
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.cellMap = cellMap;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.owner = owner;
    }

    @Override
    public final Map getCellMap() {
        return this.cellMap;
    }

    @Override
    public final void place() {
        // Only endEdge runs here, with the owner's current placementScope; startEdge is handed out
        // by its getter and is never invoked in this class.
        PlaceScope scope = this.owner.placementScope;
        this.endEdge.invoke(scope);
    }

    @Override
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public final Consumer getStartEdge() {
        return this.startEdge;
    }

    @Override
    public final int getMinHeight() {
        return this.minHeight;
    }

}
