/*
 * Provides one shared descriptor for JSON arrays. It keeps the structure of a list of JSON
 * elements but reports the serial name taken from JsonArraySerializer's own descriptor.
 */
package app.core;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/** kotlinx.serialization-json's JsonArray descriptor: a list of JsonElement named as JsonArray. */
public final class ListDescriptorImpl extends ListDescriptor {
    public static final ListDescriptorImpl DESCRIPTOR = new ListDescriptorImpl();

    private ListDescriptorImpl() {
        super(JsonElementSerializer.INSTANCE.getDescriptor());
    }

    @Override
    public String getSerialName() {
        // Looked up on each call rather than stored, so it always matches the serializer's current
        // descriptor.
        return JsonArraySerializer.INSTANCE.getDescriptor().getSerialName();
    }
}
