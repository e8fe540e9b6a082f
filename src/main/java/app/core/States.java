package app.core;

/** Another name for StateFactory (Compose's mutableStateOf). */
public class States extends StateFactory {
    public static MutableValueState mutableOf(Object value) {
        return new MutableValueState(value);
    }
}
