// Compose's platform composition locals under their short name: h LocalDensity.
package app.core;

import androidx.compose.ui.platform.CompositionLocalsKt;

public final class b00 {
    public static final fe0 h = new fe0(CompositionLocalsKt.getLocalDensity(), null);
}
