// Compose's Arrangement.Vertical as the LazyColumn restart lambda (DelegatingFunction 1) types it.
package app.core;

/**
 * Adds no members, so an implementation supplies only Arrangement.Vertical's own.
 */
public interface SourceSpec extends androidx.compose.foundation.layout.Arrangement.Vertical {
}
