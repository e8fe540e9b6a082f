/*
 * Holds pointer-input nodes and runs their main event pass. dispatch sends one set of pointer
 * changes to every node in pending and reports whether any node returned true; removeFinished then
 * drops the nodes that track no pointer IDs.
 */
package app.core;

import androidx.collection.LongSparseArray;
import androidx.collection.MutableObjectList;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.Node;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;

public class Dispatcher {
    public final MutableVector<Node> pending = new MutableVector<>(new Node[16], 0);
    public final MutableObjectList<Node> queue = new MutableObjectList<>(10);

    public boolean dispatch(LongSparseArray<PointerInputChange> changes, LayoutCoordinates parentCoordinates, InternalPointerEvent internalPointerEvent, boolean isInBounds) {
        MutableVector<Node> taskList = this.pending;
        Object[] items = taskList.getContent();
        int size = taskList.getSize();
        boolean dispatched = false;
        for (int index = 0; index < size; index++) {
            // The call sits before || so every node receives the event, even after an earlier node
            // already returned true.
            dispatched = ((Node) items[index]).dispatchMainEventPass(changes, parentCoordinates, internalPointerEvent, isInBounds) || dispatched;
        }
        return dispatched;
    }

    public void removeFinished(InternalPointerEvent event) {
        MutableVector<Node> taskList = this.pending;
        // Walks from the end so removeAt never shifts an entry still to be visited; an empty list
        // skips the loop entirely.
        int i = taskList.getSize() - 1;
        if (i > -1) {
            int i2;
            do {
                i2 = i;
                if (((Node) taskList.getContent()[i]).getPointerIds().getSize() == 0) {
                    taskList.removeAt(i);
                }
                i--;
            } while (i2 != 0);
        }
    }
}
