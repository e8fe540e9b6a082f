/*
 * Each of the three factories returns a new MutableValueState around the value, so separate calls
 * never share one state; derived hands its calculation to derivedStateOf, which reruns it once a
 * snapshot state it read changes.
 */
package app.core;

/** Compose's mutableStateOf under the files' names. */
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

    /** Compose's derivedStateOf (ComposeLambda 10: the text menu's data). */
    public static androidx.compose.runtime.State derived(kotlin.jvm.functions.Function0 calculation) {
        return androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation);
    }
}
