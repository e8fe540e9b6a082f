package app.core;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose's LocalContext under the files' names. */
public final class AndroidLocals {
    public static final fe0 context = new fe0(AndroidCompositionLocals_androidKt.getLocalContext(), null);

    private AndroidLocals() {
    }
}
