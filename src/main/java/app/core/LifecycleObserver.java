// AndroidX's LifecycleEventObserver (onStateChanged for each lifecycle event) under the name AttachedLifecycleObserver implements.
package app.core;

import androidx.lifecycle.LifecycleEventObserver;

/**
 * Adds no members; an implementer answers every event through the single inherited onStateChanged.
 */
public interface LifecycleObserver extends LifecycleEventObserver {
}
