package app.core;

/** Kotlin's String functions (StringUtils), and the data-class hash steps for a String, any value and a Boolean. */
public final class Strings extends StringUtils {
    public static int mixString(int hash, int factor, String value) {
        return HashCodes.combine(hash, factor, value);
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
