/*
 * An interaction source that can also provide a Value on request.
 */
package app.core;

import androidx.compose.foundation.interaction.InteractionSource;

public interface ValueProvider extends InteractionSource {
    Value provide();
}
