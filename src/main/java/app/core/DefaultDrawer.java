/*
 * A Drawer whose render step moves a group out of a source slot table into the slot writer's
 * current insertion point. The group is found through an anchor. The shared DEFAULT instance
 * declares zero ints and two objects, matching the two frame entries that render reads.
 */
package app.core;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;

public final class DefaultDrawer extends Drawer {
    public static final DefaultDrawer DEFAULT = new DefaultDrawer(0, 2, 1);

    @Override // app.core.Drawer
    public final void render(ArgumentFrame args, Applier snapshot, SlotWriter builder, RememberManager entities, ItemsSource node) {
        // Frame entry 1 holds the source table and entry 0 holds the anchor; the two casts depend
        // on that layout.
        SlotTable texture = (SlotTable) args.get(1);
        Anchor mCropHorizontal = (Anchor) args.get(0);
        builder.beginInsert();
        // Dereferences the anchor early, so a null anchor fails here before any index lookup.
        mCropHorizontal.getClass();
        builder.moveFrom(texture, texture.anchorIndex(mCropHorizontal), false);
        builder.endInsert();
    }

    public DefaultDrawer(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
