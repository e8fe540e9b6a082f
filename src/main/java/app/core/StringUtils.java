/*
 * Static bridges that let Java call Kotlin's string extensions in StringsKt, each forwarding its
 * arguments, plus concat, which joins parts itself. Several names lead to one call (the
 * split-limit checks, trim with normalize and trimmed, lines with splitLines, concat with
 * concatAll), and lastIndexOf and indexOf first decode Kotlin's default-argument mask.
 */
package app.core;

import java.util.List;
import kotlin.text.StringsKt;

/** Kotlin's String functions; Strings, Numbers and StringUtils are other names for it. */
public class StringUtils {
    public static String repeat(CharSequence text, int count) {
        // A negative count throws IllegalArgumentException; repeat("ab", 3) gives "ababab".
        return StringsKt.repeat(text, count);
    }

    public static CharSequence trim(String text) {
        // Drops every character Kotlin's isWhitespace accepts, Unicode spaces included, unlike
        // String.trim.
        return StringsKt.trim((CharSequence) text);
    }

    public static String tail(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static void checkSplitLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    public static Long toLongOrNull(String text) {
        // Null instead of an exception for text that is not a base-10 long or overflows one, such
        // as "12a" or "9223372036854775808".
        return StringsKt.toLongOrNull(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String substringBefore(String text, char delimiter) {
        // Passing text as the fallback means text without the delimiter comes back whole: "a.b"
        // with '.' gives "a", and "ab" gives "ab".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String trimLeading(String text, char c) {
        // Removes every leading c, not just one: "00120" with '0' gives "120".
        return StringsKt.trimStart(text, new char[]{c});
    }

    public static void requireNonNegativeLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** lastIndexOf with Kotlin's default-argument mask: bit 2 leaves startIndex at the last index. */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int defaults) {
        // With defaults 2 on "a/b/c" and '/', the search starts at index 4 and returns 3; an
        // absent character gives -1.
        return StringsKt.lastIndexOf(text, c, (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** String templates: the parts' text, joined. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** indexOf(char) with Kotlin's default-argument mask (2: from 0, 4: case-sensitive). */
    public static int indexOf(String text, char c, int startIndex, int defaults) {
        // With defaults 2 on "a:b" and ':', the search starts at 0 and returns 1; the search
        // always stays case-sensitive.
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static String prefixWith(String prefix, String text) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(prefix, text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static CharSequence normalize(String text) {
        return trim(text);
    }

    public static List splitLines(String text) {
        // Breaks at \n, \r\n and \r; text ending in a line break yields a last empty line.
        return StringsKt.lines(text);
    }

    public static List lines(String text) {
        return StringsKt.lines(text);
    }

    public static CharSequence trimmed(String text) {
        return trim(text);
    }

    public static String concatAll(Object... parts) {
        return concat(parts);
    }
}
