// AndroidX's LifecycleOwner as StateTracker takes it.
package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds no members, so implementers supply only what LifecycleOwner itself requires.
 */
public interface LifecycleHost extends LifecycleOwner {
}
