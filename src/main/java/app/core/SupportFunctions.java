/*
 * Inherits every StringUtils helper and adds one bridge that stores a string in a plain Map
 * through MessageFormatter.put, casting its result to JsonElement, so any other result type throws
 * ClassCastException.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonElement;

/** Kotlin's String functions (StringUtils) and kotlinx.serialization's JsonObjectBuilder.put(key, String), inlined into a map. */
public class SupportFunctions extends StringUtils {
    /** Puts the string as a JSON primitive under key; returns the element it replaced. */
    public static JsonElement putString(String value, Map map, String key) {
        return (JsonElement) MessageFormatter.put(value, map, key);
    }
}
