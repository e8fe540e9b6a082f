/*
 * Adapts kotlinx.serialization's primitive array serializer so that subclasses implement one
 * readElement without the checkIndex flag. Both library overloads are final and forward to it,
 * dropping checkIndex, so every element read reaches the subclass's method whatever builder type
 * the library passes. The constructor stores the descriptor from getDescriptor() in marker once.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/** kotlinx.serialization's PrimitiveArraySerializer; marker is its descriptor, readElement reads one element. */
public abstract class PrimitiveArraySerializer extends kotlinx.serialization.internal.PrimitiveArraySerializer {
    public final SerialDescriptor marker;

    public PrimitiveArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
        this.marker = getDescriptor();
    }

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    @Override
    protected final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        readElement(decoder, index, builder);
    }

    @Override
    protected final void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, builder);
    }
}
