/*
 * render hands its eight arguments to MarkdownRenderer.Markdown unchanged, so the defaults mask
 * and the changed flags keep the meanings Markdown gives them.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Another name for MarkdownRenderer: render is its Markdown composable. */
public final class Markdown extends MarkdownRenderer {
    public static void render(String text, Modifier modifier, int maxLines, long color, Object style, Composer composer, int changed, int defaults) {
        Markdown(text, modifier, maxLines, color, style, composer, changed, defaults);
    }
}
