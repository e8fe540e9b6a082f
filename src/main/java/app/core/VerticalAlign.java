package app.core;

import androidx.compose.ui.Alignment;

/** Another name for VerticalAlignment (Compose's Alignment.Vertical). */
public class VerticalAlign extends VerticalAlignment {
    VerticalAlign(Alignment.Vertical real) {
        super(real);
    }
}
