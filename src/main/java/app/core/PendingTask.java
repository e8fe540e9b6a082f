package app.core;

import kotlinx.coroutines.Deferred;

/** kotlinx.coroutines' Deferred. */
public interface PendingTask extends Deferred {
}
