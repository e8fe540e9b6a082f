/*
 * Static helpers for string building, data-class hash steps, JSON field puts and layout key-hash
 * updates, many of them one operation under several names. The key-hash methods forward their
 * arguments in order to Updater.setKeyHash, the concatenation helpers to the inherited concat, and
 * the hash helpers each apply one add-then-multiply step.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlinx.serialization.json.JsonElementKt;

/**
 * What compiled Kotlin emits for string templates (StringUtils.concat; wrap and join are other names), for
 * data classes' hashCode and toString (a hash step is (hash + value's hash) * factor),
 * kotlinx.serialization-json's JsonObjectBuilder.put of a String; and the inlined Layout's
 * key-hash lines (Updater.setKeyHash) under this name.
 */
public final class MessageFormatter extends StringUtils {
    /**
     * Arguments pass through unchanged and in order; updateKeyHash and update below do exactly the
     * same.
     */
    public static void setKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    public static void updateKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    public static void update(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    /**
     * The varargs reach the inherited concat as one array; wrap, withCount and the varargs join
     * give the same string.
     */
    public static String wrap(Object... parts) {
        return concat(parts);
    }

    public static String withCount(Object... parts) {
        return concat(parts);
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    /** Puts the value as a JSON string under key; returns the element it replaced. */
    public static Object put(String value, Map fields, String key) {
        // A null value becomes JsonNull, since JsonPrimitive takes a nullable String; with no
        // earlier entry under key the result is null.
        return fields.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static Object putString(String value, Map fields, String key) {
        return put(value, fields, key);
    }

    public static String format(String first, String second, String third) {
        // Joins with plain +, so a null argument appears as "null".
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static int mixInt(int value, int hash, int factor) {
        // Integer.hashCode is the value itself: value 3, hash 0, factor 31 gives 93; overflow
        // wraps around as int arithmetic.
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineHash(int value, int hash, int factor) {
        return mixInt(value, hash, factor);
    }

    public static int combineHash(float value, int hash, int factor) {
        // Float.hashCode is the float's bit pattern, so 0.0f and -0.0f give different steps.
        return (hash + Float.hashCode(value)) * factor;
    }

    public static StringBuilder startBuilder(String first, Object second, String third, Object fourth, String fifth) {
        // Starts the builder from first, so a null first throws NullPointerException; null objects
        // among the other arguments append as "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The data-class hash step for a Float: (hash + its hash) * factor. */
    public static int hashFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int mixHash(float value, int hash, int factor) {
        // Same result as hashFloat and the float combineHash.
        return hashFloat(value, hash, factor);
    }
}
