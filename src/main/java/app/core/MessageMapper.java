/*
 * Static forwards to kotlinx.serialization's JSON functions for making string primitives and
 * viewing an element as an object.
 */
package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx.serialization-json's JsonElement functions (JsonElementKt). */
public final class MessageMapper {
    public static JsonPrimitive ofString(String value) {
        // A null value gives JsonNull; toJsonText below makes the same call.
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonObject toJsonObject(JsonElement element) {
        // Throws IllegalArgumentException when the element is not a JSON object.
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive toJsonText(String text) {
        return JsonElementKt.JsonPrimitive(text);
    }
}
