// Compose's Owner (the AndroidComposeView) as the lowered code types it (ProvideCommonCompositionLocals, ConsentPageLambda kind 9).
package app.core;

import androidx.compose.ui.node.Owner;

public interface yw1 extends Owner {
}
