// Compose's Spacer(modifier), composer first (Spacers), under its short name.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class yf0 extends Spacers {
    public static void h(Composer composer, Modifier modifier) {
        Spacer(composer, modifier);
    }
}
