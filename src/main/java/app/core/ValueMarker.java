// Compose's State: ReadableValue (the first commit's copy of it) extends it under this name.
package app.core;

import androidx.compose.runtime.State;

/**
 * No members of its own; anything implementing it is a State.
 */
public interface ValueMarker extends State {
}
