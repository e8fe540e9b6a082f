// Compose's UriHandler as the lowered code types it (ProvideCommonCompositionLocals, ConsentPageLambda kind 9).
package app.core;

import androidx.compose.ui.platform.UriHandler;

public interface wb extends UriHandler {
}
