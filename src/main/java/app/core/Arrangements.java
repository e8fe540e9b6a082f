package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's Arrangement constants under the files' names (distributed: SpaceBetween). */
public final class Arrangements {
    public static final HorizontalArrangement start = Alignments.start;
    public static final VerticalArrangement top = Alignments.top;
    public static final VerticalArrangement TOP = Alignments.top;
    public static final HorizontalArrangement distributed = new HorizontalArrangement(Arrangement.INSTANCE.getSpaceBetween());

    private Arrangements() {
    }
}
