// A name for Compose's MutableState as ConditionalClearAction types the chat's input; MutableValueState is the one made.
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Adds no members; implementations provide MutableState's value getter and setter.
 */
public interface ValueState extends MutableState {
}
