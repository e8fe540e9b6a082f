/*
 * Holds one kotlinx.serialization Json configuration and parses text through it into a JsonElement
 * tree. Default shares the library's default configuration, so its parsing follows those settings.
 */
package app.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/** kotlinx.serialization's Json; Default is Json.Default. */
public final class JsonCodec {
    public static final JsonCodec Default = new JsonCodec(Json.Default);

    public final Json json;

    public JsonCodec(Json json) {
        this.json = json;
    }

    public JsonElement parseToElement(String text) {
        return json.parseToJsonElement(text);
    }
}
