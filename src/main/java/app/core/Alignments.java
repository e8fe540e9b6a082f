package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement.Start and Arrangement.Top under the name NoteScreens gives them. */
public final class Alignments {
    public static final HorizontalArrangement start = new HorizontalArrangement(Arrangement.INSTANCE.getStart());
    public static final VerticalArrangement top = new VerticalArrangement(Arrangement.INSTANCE.getTop());

    private Alignments() {
    }
}
