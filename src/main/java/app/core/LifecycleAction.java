/*
 * Enumerates three actions; the third combines stopping with resetting a replay cache.
 */
package app.core;

public enum LifecycleAction {
   START,
   STOP,
   STOP_AND_RESET_REPLAY_CACHE;
}
