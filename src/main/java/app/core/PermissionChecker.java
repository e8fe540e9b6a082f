// The receiver of BackgroundWorker case 0 (CalendarActionTask hands it its PermissionGate): its check runs off the main thread once the permission is granted.
package app.core;

public interface PermissionChecker {
    /**
     * Takes and returns nothing, so any outcome goes through the implementer's own state.
     */
    void check();
}
