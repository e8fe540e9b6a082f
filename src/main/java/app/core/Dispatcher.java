package app.core;

public class Dispatcher {
    public final TaskList pending = new TaskList(new Task[16]);
    public final TaskQueue queue = new TaskQueue(10);

    /**
     * Every pending task is dispatched even after one returns true, because `dispatch` runs before
     * the `||`. The result is true if any task returned true; an empty list gives false.
     */
    public boolean dispatch(LayoutPass layoutPass, Pointer pointer, DateTimeParseError dateTimeParseError, boolean z) {
        TaskList taskList = this.pending;
        Object[] items = taskList.items;
        int size = taskList.size;
        boolean zDispatch = false;
        for (int i2 = 0; i2 < size; i2++) {
            zDispatch = ((Task) items[i2]).dispatch(layoutPass, pointer, dateTimeParseError, z) || zDispatch;
        }
        return zDispatch;
    }

    /**
     * Walks from the last index down to 0, so a removal never shifts entries not yet visited.
     * Tasks whose node `kindSet` is 0 are removed; an empty list does nothing.
     */
    public void removeFinished(DateTimeParseError event) {
        TaskList taskList = this.pending;
        int i = taskList.size - 1;
        if (i > -1) {
            int i2;
            do {
                i2 = i;
                if (((Task) taskList.items[i]).node.kindSet == 0) {
                    taskList.removeAt(i);
                }
                i--;
            } while (i2 != 0);
        }
    }
}
