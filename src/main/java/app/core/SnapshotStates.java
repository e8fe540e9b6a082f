package app.core;

/** Another name for StateFactory (Compose's mutableStateOf). */
public class SnapshotStates extends StateFactory {
}
