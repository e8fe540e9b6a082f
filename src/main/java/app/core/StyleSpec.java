// Compose's OverscrollEffect as the LazyColumn restart lambda (DelegatingFunction 1) types it (a LazyColumn parameter of later foundation versions than 1.7.6).
package app.core;

/**
 * Adds no members; it only narrows the type the restart lambda casts to.
 */
public interface StyleSpec extends androidx.compose.foundation.OverscrollEffect {
}
