/*
 * A change operation that walks the applier downward along a path of nodes, calling down once per
 * element so that the applier's current node ends at the last one. The single INSTANCE, built with
 * no int arguments and one object argument, serves every recorded change.
 */
package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

public final class DownsOp extends ChangeOp {
    public static final DownsOp INSTANCE;

    static {
        INSTANCE = new DownsOp(0, 1, 1);
    }

    // Pushes every element of the first object argument to the applier.
    @Override
    public final void emit(ArgumentFrame args, Applier applier, SlotWriter slots, RememberManager rememberManager, ItemsSource errorContext) {
        // Argument 0 must be an Object[]. Elements are pushed in array order, and an empty array
        // pushes nothing.
        Object[] elements = (Object[]) args.getObject(0);
        for (Object node : elements) {
            applier.down(node);
        }
    }

    public DownsOp(int ints, int objects, int defaults) {
        super(ints, objects, defaults);
    }
}
