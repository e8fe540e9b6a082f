/*
 * Holds a Kotlin Regex together with its java.util.regex Pattern, taken once in the constructor so
 * the static helpers can build matchers without converting again. find starts a fresh matcher at
 * index 0 and returns only the first hit, and findAll hands the pattern and input to a
 * MatchSequence that walks the matches.
 */
package app.core;

import java.util.regex.Pattern;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Kotlin's Regex. Its matches are RegexMatchResult (MatcherMatchResult). */
public class RegexPattern {
    public final Regex regex;
    public final Pattern pattern;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = regex.toPattern();
    }

    public RegexPattern(String pattern, RegexOption option) {
        this.regex = new Regex(pattern, option);
        this.pattern = regex.toPattern();
    }

    /** Regex.find from the start of the input: the first match, or null. */
    public static RegexMatchResult find(RegexPattern pattern, CharSequence input) {
        return RegexMatching.findNext(pattern.pattern.matcher(input), 0, input);
    }

    /** Regex.findAll from the start of the input. */
    public static MatchSequence findAll(RegexPattern pattern, CharSequence input) {
        return new MatchSequence(pattern, input);
    }
}
