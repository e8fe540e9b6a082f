/*
 * Runs node updates on the composer for a layout being emitted. set stores the unwrapped value and
 * applies the setter only when inserting or when the value differs from the remembered one.
 * reconcile runs its block on the current node every time. setKeyHash does set and then reconcile,
 * in that order.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Updater, the node update of an inlined Layout: set applies a setter when the value is
 * new, reconcile runs a block on the node. The real library gets real values (the local map and
 * modifier the lowered code holds are unwrapped).
 */
public final class Updater {
    private Updater() {
    }

    public static void set(Object value, Object setter, Composer composer) {
        // Unwrapping before comparing means a new wrapper around an equal modifier or local map
        // still counts as unchanged. The setter must be a Function2 taking the node and the value.
        Object real = value instanceof LocalMap ? ((LocalMap) value).real
                : value instanceof UiModifier ? UiModifier.real((UiModifier) value) : value;
        // For example, on a recomposition with the same hash 42, the remembered value is already
        // 42, so nothing is applied; a first composition always applies.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, (Function2) setter);
        }
    }

    public static void reconcile(Composer composer, Object block) {
        composer.apply(Unit.INSTANCE, (Object node, Unit unit) -> {
            ((Function1) block).invoke(node);
            return Unit.INSTANCE;
        });
    }

    /** The inlined Layout's key-hash lines: set the hash, then run the block. */
    public static void setKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        set(hash, setter, composer);
        reconcile(composer2, block);
    }

    /** Material3's SwitchDefaults.colors (checked thumb and track, unchecked thumb, track and border). */
    public static androidx.compose.material3.SwitchColors switchColors(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack, long uncheckedBorder, Composer composer) {
        return SwitchKt.switchColors(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack, uncheckedBorder, composer);
    }
}
