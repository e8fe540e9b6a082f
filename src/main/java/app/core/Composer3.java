package app.core;

import androidx.compose.runtime.Composer;

/** Another name for Editor (Compose's Composer). */
public class Composer3 extends UiComposer {
    Composer3(Composer real) {
        super(real);
    }
}
