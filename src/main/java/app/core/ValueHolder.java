package app.core;

/**
 * Holds one session reference that cannot be reassigned.
 */
public final class ValueHolder {
    public final MeetingSession value;

    public ValueHolder(MeetingSession value) {
        this.value = value;
    }
}
