// The descriptors of kotlinx.serialization's JsonElement subtypes (kinds 17-21: JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray), as ActionTask 18 defers them.
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Defers the lookup: constructing one touches no serializer, and each invoke fetches the
 * descriptor for the stored kind anew.
 */
public final class DescriptorSupplier implements Function0<SerialDescriptor> {
    public final byte kind;

    public DescriptorSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        // Anything other than 17 to 20 takes the default branch, so 21, and equally an unexpected
        // kind such as 0, gives the JsonArray descriptor.
        switch (kind) {
            case 17:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 18:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 19:
                // Every invoke with kind 19 looks the class up again; if it cannot be found, the
                // failure becomes an unchecked IllegalStateException wrapping
                // ClassNotFoundException.
                try {
                    // JsonLiteralSerializer is private to kotlinx.serialization.json.
                    return PrivateFields.<kotlinx.serialization.KSerializer>get(Class.forName("kotlinx.serialization.json.JsonLiteralSerializer"), "INSTANCE").getDescriptor();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            case 20:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            default:
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
