/*
 * Matcher.find(from) resets the matcher first, so earlier searches do not affect the result, and a
 * from outside the input throws IndexOutOfBoundsException.
 */
package app.core;

import java.util.regex.Matcher;

/** Kotlin's Matcher.findNext: the next match from an index, or null. */
public final class RegexMatching {
    public static RegexMatchResult findNext(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatchResult(matcher, input) : null;
    }
}
