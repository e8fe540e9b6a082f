// lifecycle-runtime-compose's LifecycleEventEffect (ze0.a) under the name CalendarTab gives it.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

/**
 * Has no instances and no state; it only forwards one composable call.
 */
public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    public static void OnLifecycleEvent(LifecycleEvent event, LifecycleOwner owner, ClickAction onEvent, Composer composer, int changed) {
        // Unwraps the event to its AndroidX Lifecycle.Event and turns onEvent into a function
        // reference, then hands owner, composer and change flags to ze0.a unchanged.
        ze0.a(event.real, owner, onEvent::run, composer, changed);
    }
}
