/*
 * Ties a saved-state provider to a lifecycle. attach marks the observer attached, subscribes it to
 * the lifecycle, and registers the provider held in source.holder.value under key in the
 * saved-state registry. On ON_DESTROY it clears the flag and unsubscribes itself, so a later
 * attach can run again. A second attach while still attached only logs a warning and changes
 * nothing.
 */
package app.core;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class AttachedLifecycleObserver implements LifecycleObserver, AutoCloseable {
    public boolean attached;
    public final String key;
    public final Attachment source;

    public AttachedLifecycleObserver(String key, Attachment source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        if (event == Event.ON_DESTROY) {
            attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }

    public final void attach(SavedStateRegistry savedStateRegistry, LifecycleRegistry lifecycle) {
        // getClass on each argument throws NullPointerException when either is null, before any
        // state changes.
        savedStateRegistry.getClass();
        lifecycle.getClass();
        if (attached) {
            Preconditions.warn("Already attached to lifecycleOwner");
            return;
        }
        attached = true;
        lifecycle.addObserver(this);
        SavedStateProvider provider = (SavedStateProvider) source.holder.value;
        savedStateRegistry.registerSavedStateProvider(this.key, provider);
    }
}
