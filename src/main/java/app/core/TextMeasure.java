// Compose's ParagraphIntrinsics (ParagraphIntrinsicsKt's factory) as QueryFactory builds it: text, style, span styles, placeholders, font resolver, density (the last flag, newer Compose's softWrap, our version lacks); width() is its minIntrinsicWidth.
package app.core;

import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.ParagraphIntrinsicsKt;
import java.util.List;

public final class TextMeasure {
    public final ParagraphIntrinsics real;

    public TextMeasure(String text, QueryOptions style, List spanStyles, List placeholders, QueryCallback fontFamilyResolver, QueryBlock density, boolean softWrap) {
        // The style and the font resolver are unwrapped to their real values, the density is
        // passed as is, and density moves ahead of the resolver to match the factory's order. The
        // intrinsics are therefore computed once, when the object is built.
        real = ParagraphIntrinsicsKt.ParagraphIntrinsics(text, style.real, spanStyles, placeholders, density, fontFamilyResolver.real);
    }

    public float width() {
        // Gives the narrowest width the text can take, read from the intrinsics built in the
        // constructor.
        return real.getMinIntrinsicWidth();
    }
}
