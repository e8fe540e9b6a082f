// Markdown for plain-text readers: each line loses its heading marks, checkbox marks and emphasis (SwitchFunction case 5); and the app's Markdown composable, which shows a text so in a Material3 Text (Markdown.render is another name for it).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public class MarkdownRenderer {
    public static String normalizeLines(String text) {
        // The text is split into lines, each line goes through SwitchFunction 5, and the results
        // are joined again with "\n".
        return ListOps.joinToString(StringUtils.splitLines(text), "\n", null, null, new SwitchFunction((byte) 5), 6);
    }

    /**
     * Markdown(text, modifier, maxLines, color, style); the defaults mask (bit 1 modifier, 2
     * maxLines, 3 color, 4 style) leaves out what the caller did not give. Cut lines end in an
     * ellipsis.
     */
    public static void Markdown(String text, Modifier modifier, int maxLines, long color, Object style, Composer composer, int changed, int defaults) {
        // All AppText default bits start set, and a bit is cleared wherever the caller gave the
        // argument; bit 0 is never set, so text is always passed. Example: defaults 0 clears bits
        // 1, 2, 12, 14 and 17, leaving 0x1AFF8.
        int textDefaults = 0x3FFFE;
        if ((defaults & 2) == 0) textDefaults &= ~(1 << 1);
        // A given style clears two AppText bits, 12 and 14, while each other argument clears one.
        if ((defaults & 4) == 0) textDefaults &= ~(1 << 12 | 1 << 14);
        if ((defaults & 8) == 0) textDefaults &= ~(1 << 2);
        if ((defaults & 16) == 0) textDefaults &= ~(1 << 17);
        // The text is normalized before it is shown; only modifier, color, maxLines and style come
        // from the caller.
        AppText.text(normalizeLines(text), modifier, color, 0L, 0L, null, null, 0L, 2, true, maxLines, 1, style, composer, 0, 0, textDefaults);
    }
}
