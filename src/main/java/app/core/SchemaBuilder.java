/*
 * Wraps one JsonObjectBuilder behind three put overloads that turn the value into a JsonElement
 * first: a map becomes a JsonObject and a string a JsonPrimitive. A map passed in must map Strings
 * to JsonElements. Each put returns the element previously stored under that key, or null, so a
 * repeated key replaces the earlier value. build returns the object holding every pair put so far.
 */
package app.core;

import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/** kotlinx.serialization's JsonObjectBuilder (final); a map value is put as a JSON object and a string as a primitive. */
public final class SchemaBuilder {
    public final JsonObjectBuilder builder = new JsonObjectBuilder();

    public JsonElement put(String key, JsonElement value) {
        return builder.put(key, value);
    }

    public JsonElement put(String key, Map value) {
        return builder.put(key, new JsonObject(value));
    }

    public JsonElement put(String key, String value) {
        return builder.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public JsonObject build() {
        return builder.build();
    }
}
