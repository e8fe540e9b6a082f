package app.core;

import kotlin.text.Regex;

/** Kotlin's Regex; TextPattern is another name for it. Its matches are RegexMatchResult (MatcherMatchResult). */
public class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Regex.findAll from the start of the input. */
    public static MatchSequence findAll(RegexPattern pattern, CharSequence input) {
        return new MatchSequence(pattern, input);
    }
}
