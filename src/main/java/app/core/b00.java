// Compose's platform composition locals (CompositionLocalsKt) under their short name: h LocalDensity, a ProvideCommonCompositionLocals.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import kotlin.jvm.functions.Function2;

public final class b00 {
    /**
     * Built once when the class loads and shared by every reader of h.
     */
    public static final CompositionLocalKey h = new CompositionLocalKey(CompositionLocalsKt.getLocalDensity(), null);

    public static void a(yw1 owner, wb uriHandler, Object content, Composer composer, int changed) {
        // Editor.content's result is passed on as a raw Function2 without a check; owner,
        // uriHandler, the composer and the changed flags go through untouched.
        CompositionLocalsKt.ProvideCommonCompositionLocals(owner, uriHandler, (Function2) Editor.content(content), composer, changed);
    }
}
