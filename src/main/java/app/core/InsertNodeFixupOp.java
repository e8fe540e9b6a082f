package app.core;

public final class InsertNodeFixupOp extends ChangeOp {
    /**
     * Shared instance that takes no int arguments and three object arguments: anchor, node store
     * and fixup list.
     */
    public static final InsertNodeFixupOp INSTANCE = new InsertNodeFixupOp(0, 3, 1);

    public InsertNodeFixupOp(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public void apply(OpArgs args, Session session,
                      Queue queue,
                      RememberTracker subcomposeLayoutState,
                      ItemsSource props) {
        SlotStore node = (SlotStore) args.get(1);
        Cursor2 anchor = (Cursor2) args.get(0);
        PendingFixups fixupList = (PendingFixups) args.get(2);

        Queue contentFactory = node.openWriter();

        try {
            DateTimeParseError proxy = props != null ? new DateTimeParseError(props, queue) : null;
            // All pending fixups must already be realized before the recorded operations replay.
            if (!fixupList.pending.isEmpty()) {
                RuntimeChecks.report("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
            }

            fixupList.operations.execute(session, contentFactory, subcomposeLayoutState, proxy);
        } catch (Throwable e) {
            // The writer is closed with false on failure and with true on success, so every path
            // closes it.
            contentFactory.close(false);
            throw e;
        }
        contentFactory.close(true);

        // The inserted group moves into the queue only after the writer has closed. The anchor is
        // resolved against node's slots.
        queue.beginInsert();
        anchor.getClass();
        int slotIndex = node.anchorIndex(anchor);
        queue.moveFrom(node, slotIndex);
        queue.endInsert();
    }
}
