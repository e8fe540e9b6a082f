// Compose's FlingBehavior as the LazyColumn restart lambda (DelegatingFunction 1) types it.
package app.core;

/**
 * Declares nothing, so an implementation must still supply FlingBehavior's performFling.
 */
public interface FilterSpec extends androidx.compose.foundation.gestures.FlingBehavior {
}
