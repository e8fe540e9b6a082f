/*
 * Accumulates chars for serialization: size counts the chars in use, ensureCapacity grows the
 * buffer to at least double its length when it is short, and build copies out exactly the first
 * size chars.
 */
package app.core;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/** kotlinx.serialization's CharArrayBuilder, with its buffer and size open to CharArraySerializer. */
public final class CharArrayBuilder extends PrimitiveArrayBuilder {
    public char[] buffer;
    public int size;

    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            // For example, with length 10 and 12 needed, the buffer grows to 20.
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return size;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        ensureCapacity(requiredCapacity);
    }

    @Override
    public Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(buffer, size);
    }
}
