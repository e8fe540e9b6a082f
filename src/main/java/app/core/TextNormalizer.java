// Kotlin's String.trim as ChatEventHandler names it (shared text, trimmed).
package app.core;

public final class TextNormalizer {
    public static String normalize(String text) {
        // toString turns the result of trim into the String that callers expect.
        return StringUtils.trim(text).toString();
    }
}
