/*
 * Interface for editing a node tree in place: implementations insert, move, remove or replace
 * children by index and expose the current node, while release and dispatch come with defaults.
 */
package app.core;

public interface Session {
    void add(Object node);

    void clear();

    Object current();

    default void closeSession() {
        Object current = current();
        // Only a current node that is a RememberObserver is released; any other node is left
        // alone.
        RememberObserver rememberObserver = current instanceof RememberObserver ? (RememberObserver) current : null;
        if (rememberObserver != null) {
            rememberObserver.release();
        }
    }

    default void dispatchTo(Object obj, SuspendFunction function2) {
        // The current node is passed first and obj second.
        function2.invoke(current(), obj);
    }

    void insertAt(int index, Object instance);

    void move(int from, int to, int count);

    default void onPause() {
    }

    /** Applier.onEndChanges, which does nothing by default (ActionDispatcher 22). */
    default void finish() {
    }

    void remove(int index, int count);

    void setAt(int index, Object instance);
}
