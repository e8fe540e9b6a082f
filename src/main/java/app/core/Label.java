/*
 * Forwards every argument of show to the inherited AppText.text, unchanged and in order, so show
 * renders exactly as text would. The composer and the changed, changed1 and defaults masks must be
 * the caller's own, as Compose requires of any composable call.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Another name for AppText (Material3 Text). */
public class Label extends AppText {
    public static void show(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
