/*
 * Decoding always returns a fresh ArrayList, and a subclass supplies only readElement, which is
 * handed that list and the element's index each time. sizeOf and iteratorOf assume the value is a
 * java.util.Collection.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * kotlinx.serialization's AbstractCollectionSerializer (sealed in the library, so not extendable):
 * a collection is read element by element into an ArrayList builder.
 */
public abstract class SerializerBase implements KSerializer {
    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public int sizeOf(Object value) {
        return ((Collection) value).size();
    }

    public Iterator iteratorOf(Object value) {
        return ((Collection) value).iterator();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    public Object decode(Decoder decoder) {
        ArrayList builder = new ArrayList();
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // In sequential mode the format gives the count up front and elements in order, so the
        // loop reads exactly that many; a size of 3 calls readElement with indices 0, 1 and 2.
        if (compositeDecoder.decodeSequentially()) {
            int size = compositeDecoder.decodeCollectionSize(descriptor);
            for (int index = 0; index < size; index++) {
                readElement(compositeDecoder, index, builder);
            }
        } else {
            while (true) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                // Otherwise the decoder names each index itself until DECODE_DONE, so readElement
                // must not assume indices arrive in order.
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                readElement(compositeDecoder, index, builder);
            }
        }
        compositeDecoder.endStructure(descriptor);
        return builder;
    }
}
