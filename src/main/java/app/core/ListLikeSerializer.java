/*
 * Base serializer for collections that writes and reads elements one at a time through a shared
 * element serializer. serialize opens a structure, encodes sizeOf(value) elements taken from
 * iteratorOf, and closes it; readElement decodes one element at an index and inserts it into the
 * builder.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/** Collection serializers. */
public abstract class ListLikeSerializer extends SerializerBase {
    public final KSerializer elementSerializer;
    public ListLikeSerializer(KSerializer elementSerializer) { this.elementSerializer = elementSerializer; }
    /**
     * Passes null as the previous value, so each element is decoded fresh.
     */
    @Override public void readElement(CompositeDecoder decoder, int index, Object builder) {
        insertElement(index, builder, decoder.decodeSerializableElement(getDescriptor(), index, this.elementSerializer, null));
    }
    /**
     * The builder must be an ArrayList; add(index, ...) throws when index exceeds the current
     * size, so elements must arrive in order starting at 0.
     */
    public void insertElement(int index, Object builder, Object element) { ArrayList list = (ArrayList) builder; list.add(index, element); }
    /**
     * Loops exactly sizeOf times instead of until the iterator ends, so the size and iterator must
     * agree.
     */
    @Override public void serialize(Encoder encoder, Object value) { int sizeOf = sizeOf(value); SerialDescriptor descriptor = getDescriptor(); CompositeEncoder outputBeginCollection = encoder.beginStructure(descriptor); Iterator iteratorOf = iteratorOf(value); for (int i = 0; i < sizeOf; i++) { SerialDescriptor descriptor2 = getDescriptor(); Object next = iteratorOf.next(); outputBeginCollection.encodeSerializableElement(descriptor2, i, this.elementSerializer, next); } outputBeginCollection.endStructure(descriptor); }
}
