/*
 * Closeable writer of typed values keyed by field index; writeString alone takes the value before
 * the index.
 */
package app.core;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
    void flush();

    void writeBytes(int index, byte[] value);

    void writeDouble(int index, double value);

    void writeInt64(int index, long value);

    void writeString(String value, int index);

    void writeTag(int index);
}
