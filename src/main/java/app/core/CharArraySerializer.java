/*
 * Adapts char arrays to a primitive-array serializer base. Encoding writes the first size chars as
 * indexed char elements. Decoding goes through a CharArrayBuilder: toBuilder wraps an existing
 * array, and readElement appends one decoded char per call. empty supplies a zero-length array.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.CharSerializer;

public final class CharArraySerializer extends PrimitiveArraySerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

    public CharArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int collectionSize(Object value) {
        char[] chars = (char[]) value;
        chars.getClass();
        return chars.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int index, Object value) {
        CharArrayBuilder charArrayBuilder = (CharArrayBuilder) value;
        charArrayBuilder.getClass();
        // Decodes the char first, then writes it at position size and increments size. This method
        // never grows buffer, so the builder must already have room for the next index.
        char c = compositeDecoder.decodeCharElement(this.marker, index);
        LimitMeasurePolicy.checkWritable(charArrayBuilder);
        char[] cArr = charArrayBuilder.buffer;
        int i = charArrayBuilder.size;
        charArrayBuilder.size = i + 1;
        cArr[i] = c;
    }

    @Override
    public final Object toBuilder(Object value) {
        char[] chars = (char[]) value;
        chars.getClass();
        CharArrayBuilder charArrayBuilder = new CharArrayBuilder();
        // The given array becomes the buffer as-is and size starts at its full length, so decoded
        // chars are appended after the existing ones; ensureCapacity(10) runs after that.
        charArrayBuilder.buffer = chars;
        charArrayBuilder.size = chars.length;
        charArrayBuilder.ensureCapacity(10);
        return charArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object value, int size) {
        char[] chars = (char[]) value;
        compositeEncoder.getClass();
        chars.getClass();
        // Only indices 0 to size-1 are written, so size must not exceed chars.length; size 0
        // writes no elements.
        for (int i = 0; i < size; i++) {
            char c = chars[i];
            compositeEncoder.encodeCharElement(this.marker, i, c);
        }
    }
}
