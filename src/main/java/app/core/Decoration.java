// Compose's PaddingValues as the restart lambdas of Button and LazyColumn (DelegatingFunction) type their content padding.
package app.core;

/**
 * Declares no members of its own, so Compose reads its paddings unchanged.
 */
public interface Decoration extends androidx.compose.foundation.layout.PaddingValues {
}
