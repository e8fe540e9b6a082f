/*
 * Each method calls the library check only for its effect and drops the result: it returns under
 * Json and throws IllegalStateException under any other format.
 */
package app.core;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;

/** kotlinx.serialization-json's check that a JSON serializer runs under Json (asJsonDecoder/asJsonEncoder). */
public final class SerializerChecks {
    public static void verifyDecoder(Decoder decoder) {
        JsonElementSerializersKt.asJsonDecoder(decoder);
    }

    public static void verifyEncoder(Encoder encoder) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
    }
}
