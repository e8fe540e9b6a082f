/*
 * Serializes a JsonArray as a list of JSON elements. Reading wraps the element serializer in a
 * list serializer, decodes through it and wraps the result in a JsonArray. Writing opens a list
 * structure on the encoder, encodes each element with its index and closes the structure.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Reads a list and wraps it in a new JsonArray. Writes a JsonArray by encoding it element by element.
 */
public final class CalendarListSerializer implements KSerializer {
    public static final CalendarListSerializer INSTANCE;
    /**
     * The same list descriptor object is returned by getDescriptor.
     */
    public static final ListDescriptorImpl DESCRIPTOR;

    static {
        INSTANCE = new CalendarListSerializer();
        DESCRIPTOR = ListDescriptorImpl.DESCRIPTOR;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Decoding is only allowed through a JSON decoder; the check runs before anything is read.
        SerializerChecks.verifyDecoder(decoder);
        final KSerializer instance = JsonElementSerializer.INSTANCE;
        return new JsonArray((List)new DescriptorWrapper(instance).decode(decoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return CalendarListSerializer.DESCRIPTOR;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final JsonArray jsonArray = (JsonArray) o;
        jsonArray.getClass();
        SerializerChecks.verifyEncoder(encoder);
        final KSerializer instance = JsonElementSerializer.INSTANCE;
        // Fails with NullPointerException if the element descriptor is null, before anything is written.
        final ListDescriptor listDescriptor = new ListDescriptor(Objects.requireNonNull(instance.getDescriptor()));
        final List list = jsonArray;
        // The size is read once, and the loop takes one iterator step per index, so indices run 0
        // through size minus 1.
        final int size = list.size();
        final CompositeEncoder composite = encoder.beginStructure(listDescriptor);
        final Iterator<Object> iterator = list.iterator();
        int i = 0;
        while (i < size) {
            composite.encodeSerializableElement(listDescriptor, i, instance, iterator.next());
            ++i;
        }
        // Closing the structure after the last element finishes the list in the output; without it
        // the composite encoder is left open.
        composite.endStructure(listDescriptor);
    }
}
