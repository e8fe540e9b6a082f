/*
 * Lists five component kinds, from activity through callback.
 */
package app.core;

public enum ComponentType {
    ACTIVITY,
    BROADCAST,
    SERVICE,
    FOREGROUND_SERVICE,
    CALLBACK
}
