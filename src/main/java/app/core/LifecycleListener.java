// AndroidX's LifecycleEventObserver (onStateChanged) as StateTracker holds it.
package app.core;

import androidx.lifecycle.LifecycleEventObserver;

/**
 * Adds no members, so implementers supply only onStateChanged(source, event).
 */
public interface LifecycleListener extends LifecycleEventObserver {
}
