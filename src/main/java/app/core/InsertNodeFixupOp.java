/*
 * Change operation that finishes a deferred node insertion. It replays the pending fixups into a
 * separate slot table, then moves that table's anchored group into the target writer. Arguments
 * are read from the frame by index: 0 is the anchor, 1 the slot table and 2 the fixup list.
 */
package app.core;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.FixupList;

public final class InsertNodeFixupOp extends ChangeOp {
    /**
     * Shared instance declared with zero int arguments and three object arguments, matching the
     * three frame slots read in apply.
     */
    public static final InsertNodeFixupOp INSTANCE = new InsertNodeFixupOp(0, 3, 1);

    public InsertNodeFixupOp(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public void apply(ArgumentFrame args, Applier session,
                      SlotWriter queue,
                      RememberManager subcomposeLayoutState,
                      ItemsSource props) {
        SlotTable node = (SlotTable) args.get(1);
        Anchor anchor = (Anchor) args.get(0);
        PendingFixups fixupList = new PendingFixups((FixupList) args.get(2));

        SlotWriter contentFactory = node.openWriter();

        try {
            DateTimeParseError proxy = props != null ? new DateTimeParseError(props, queue) : null;
            // Fixups that are still pending mean insertNode and endNodeInsert calls were not
            // balanced; this is reported before the recorded operations run.
            if (!fixupList.pending.isEmpty()) {
                ComposeErrors.report("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }

            fixupList.operations.execute(session, contentFactory, subcomposeLayoutState, proxy);
        } catch (Throwable e) {
            contentFactory.close(false);
            throw e;
        }
        contentFactory.close(true);

        // The move into queue happens only after the insert table's writer is closed, and it is
        // wrapped in a beginInsert and endInsert pair.
        queue.beginInsert();
        anchor.getClass();
        // Resolves the anchor to its current index in the insert table, which marks the group
        // moved into queue.
        int slotIndex = node.anchorIndex(anchor);
        queue.moveFrom(node, slotIndex, false);
        queue.endInsert();
    }
}
