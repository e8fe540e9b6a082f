package app.core;

/** The entries of an enum, in declaration order (GenderList). */
public final class EventList extends GenderList {
    public EventList(Object[] entries) {
        super(entries);
    }
}
