package app.core;

/** Kotlin's String functions (StringUtils). */
public final class Strings extends StringUtils {
    // The hash steps of a Kotlin data class's hashCode: (base + the part's hash) * factor.
    public static int mixString(int base, int factor, String text) {
        return HashCodes.combine(base, factor, text);
    }

    public static int mixBoolean(int base, int factor, boolean value) {
        return (base + Boolean.hashCode(value)) * factor;
    }
}
