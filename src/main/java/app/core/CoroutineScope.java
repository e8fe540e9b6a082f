// Compose's ColumnScope under the name the settings sections' bodies give their receiver.
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

public interface CoroutineScope extends ColumnScope {
}
