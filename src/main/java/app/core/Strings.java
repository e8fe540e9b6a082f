/*
 * Adds the steps a data-class hashCode chains field by field: each adds the field's hash to the
 * running total, then multiplies by the factor, with int overflow wrapping silently. For example,
 * hash 0, factor 31 and true give (0 + 1231) * 31 = 38161.
 */
package app.core;

/** Kotlin's String functions (StringUtils), and the data-class hash steps for a String, any value, a Long and a Boolean. */
public final class Strings extends StringUtils {
    public static int mixString(int hash, int factor, String value) {
        return HashCodes.combine(hash, factor, value);
    }

    public static int combine(Object value, int hash, int factor) {
        // value must be non-null, or hashCode throws NullPointerException.
        return (hash + value.hashCode()) * factor;
    }

    public static int mixLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** mixLong under the name ThemeColors' hashCode calls. */
    public static int mix(long value, int hash, int factor) {
        return mixLong(value, hash, factor);
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A string template with the value between a prefix and a suffix. */
    public static String wrap(Object value, String prefix, String suffix) {
        return concat(prefix, value, suffix);
    }
}
