package app.core;

/** Kotlin's String functions (StringUtils). */
public final class Numbers extends StringUtils {
}
