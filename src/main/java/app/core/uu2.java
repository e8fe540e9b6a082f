// Compose's TextDecoration values under their short name: c Underline.
package app.core;

import androidx.compose.ui.text.style.TextDecoration;

public final class uu2 {
    public static final TextDecoration c = TextDecoration.Companion.getUnderline();
}
