// Compose foundation's TextDragObserver under the name BackgroundAction's state 6 types it.
package app.core;

import androidx.compose.foundation.text.TextDragObserver;

/**
 * Adds no members, so implementing it means implementing TextDragObserver's callbacks.
 */
public interface SettingsHolder extends TextDragObserver {
}
