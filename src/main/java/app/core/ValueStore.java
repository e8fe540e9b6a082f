// kotlinx's MutableStateFlow as CalendarActionTask sets it: put(expected, value) is DataStore's updateState (a null expected sets the value).
package app.core;

public interface ValueStore {
    /**
     * Takes the expected current value and the new value, and answers with a boolean.
     */
    boolean put(Object expected, Object value);
}
