package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx.serialization's JsonElementKt: the jsonObject cast and JsonPrimitive(String). */
public final class MessageMapper {
    public static JsonObject toJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive toJsonText(String text) {
        return JsonElementKt.JsonPrimitive(text);
    }

    public static JsonPrimitive ofString(String text) {
        return JsonElementKt.JsonPrimitive(text);
    }
}
