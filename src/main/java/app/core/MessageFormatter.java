package app.core;

import androidx.compose.runtime.Composer;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;

/** A holder of static functions; here the inlined Layout's key-hash lines (Updater.setKeyHash) and the JSON/string helpers below under this name. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** JsonObjectBuilder.put(key, String) inlined into a map (SupportFunctions.putString). */
    public static JsonElement putString(String value, Map map, String key) {
        return SupportFunctions.putString(value, map, key);
    }

    public static JsonElement put(String value, Map map, String key) {
        return SupportFunctions.putString(value, map, key);
    }

    /** A string template of three parts. */
    public static String join(String first, String second, String third) {
        return StringUtils.concat(first, second, third);
    }

    public static void setKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    public static void updateKeyHash(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }

    public static void update(int hash, Composer composer, Object setter, Composer composer2, Object block) {
        Updater.setKeyHash(hash, composer, setter, composer2, block);
    }
}
