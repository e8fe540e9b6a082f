// The permission prompt's model as CalendarActionTask case 2 gets it: once the permission is granted, its check runs (BackgroundWorker case 0).
package app.core;

public interface PermissionGate extends PermissionChecker {
    /**
     * Takes no argument, so the implementer decides which permission it reports on.
     */
    boolean hasPermission();
}
