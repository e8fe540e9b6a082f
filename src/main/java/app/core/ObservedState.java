// A name for Compose's MutableState as the lowered code types it; MutableValueState is the one made.
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Adds no members, so implementing it means implementing MutableState alone.
 */
public interface ObservedState extends MutableState {
}
