/*
 * Gives the app one concrete state object that answers to each of its state interfaces, so a
 * single instance fits wherever any of those types is expected. Reads, writes and change tracking
 * are all Compose's own; the constructor only supplies the first value and the equality policy.
 */
package app.core;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's mutableStateOf (a snapshot state with structural equality), made as the real snapshot
 * state that is also each of the files' names for MutableState (MutableValue, ObservableValue,
 * BooleanState, LoadingState, ValueCell, StateCell, MutableStateRef).
 */
public final class MutableValueState extends SnapshotMutableStateImpl
        implements ValueState, ObservedState, MutableValue, ObservableValue, BooleanState, LoadingState, ValueCell, StateCell, MutableStateRef {
    public MutableValueState(Object value) {
        // With structural equality, writing a value equal to the current one is no change and
        // invalidates no reader. For example, setting "a" over "a" does nothing.
        super(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
