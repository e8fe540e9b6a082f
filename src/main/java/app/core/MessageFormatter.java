package app.core;

/**
 * What compiled Kotlin emits for string templates (StringUtils.concat; wrap is another name) and
 * for data classes' hashCode and toString: a hash step is (hash + value's hash) * factor.
 */
public final class MessageFormatter extends StringUtils {
    public static String wrap(Object... parts) {
        return concat(parts);
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineHash(int value, int hash, int factor) {
        return mixInt(value, hash, factor);
    }

    public static StringBuilder startBuilder(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
