package app.core;

/** Kotlin's String functions (StringUtils). */
public final class Strings extends StringUtils {
}
