package app.core;

/** Kotlin's Regex (RegexPattern). */
public final class TextPattern extends RegexPattern {
    public TextPattern(String pattern) {
        super(pattern);
    }
}
