package app.core;

/** Compose's mutableStateOf under the files' names (States, SnapshotStates are other names for it). */
public class StateFactory {
    public static MutableValueState createState(Object value) {
        return new MutableValueState(value);
    }

    public static MutableValueState create(Object value) {
        return new MutableValueState(value);
    }

    public static MutableValueState mutableStateOf(Object value) {
        return new MutableValueState(value);
    }
}
