// Markdown for plain-text readers: each line loses its heading marks, checkbox marks and emphasis (SwitchFunction case 5).
package app.core;

public final class MarkdownRenderer {
    public static String normalizeLines(String text) {
        return ListOps.joinToString(StringUtils.splitLines(text), "\n", null, null, new SwitchFunction((byte) 5), 6);
    }
}
