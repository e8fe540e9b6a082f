// Compose's Alignment.Horizontal as the LazyColumn restart lambda (DelegatingFunction 1) types it.
package app.core;

/**
 * Implementers supply only Alignment.Horizontal's align, because nothing is added.
 */
public interface OptionSpec extends androidx.compose.ui.Alignment.Horizontal {
}
