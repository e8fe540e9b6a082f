/*
 * A Composer wrapper that adds nothing to ComposeContext; the real composer passes straight up.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** Another name for Editor (Compose's Composer). */
public class UiComposer extends ComposeContext {
    UiComposer(Composer real) {
        super(real);
    }
}
