/*
 * Builds a lookup table from Lifecycle.Event ordinals to 1 for ON_START, 2 for ON_STOP and 3 for
 * ON_DESTROY; every other event keeps 0.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

/** Switch table mapping {@link LifecycleEvent} ordinals to case numbers. */
public abstract class LifecycleEventMapper {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        int[] table = new int[Lifecycle.Event.values().length];
        try {
            // Each entry has its own try, so an event constant missing at runtime leaves only its
            // slot at 0 instead of failing class initialization.
            table[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$LifecycleEvent = table;
    }
}
