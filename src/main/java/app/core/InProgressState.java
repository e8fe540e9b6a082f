/*
 * Value marking a gesture in progress and holding its latest event. Equality compares that event
 * and requires exactly this class, not a subclass. toString always reports a direction of -1.
 */
package app.core;

public final class InProgressState extends CoroutineUtils {
    public final GestureEvent latestEvent;

    public InProgressState(GestureEvent event) {
        super();
        // Throws a NullPointerException when the event is null.
        event.getClass();
        this.latestEvent = event;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class cls = other.getClass();
                if (InProgressState.class == cls) {
                    InProgressState inProgressState = (InProgressState) other;
                    if (Comparisons.areEqual(this.latestEvent, inProgressState.latestEvent))
                        return true;
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the event's hash minus 31, so equal states share a hash.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
