/*
 * Builds a table from each Lifecycle.Event ordinal to a case number, from 1 for ON_CREATE through
 * 7 for ON_ANY. Each slot is filled in its own try block, so a constant missing at run time leaves
 * that slot at 0 instead of failing class initialisation.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$app$core$LifecycleEvent;

    static {
        // Sized from the runtime enum, so every ordinal is a valid index and unlisted constants
        // read as 0.
        int[] switchMap = new int[Lifecycle.Event.values().length];
        try {
            switchMap[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$LifecycleEvent = switchMap;
    }
}
