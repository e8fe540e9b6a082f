/*
 * Declares a closeable, flushable destination that takes a byte count and a DataBuffer to write
 * from.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    SourceTimeout getSink();

    void write(long byteCount, DataBuffer source);

    @Override
    void close();

    @Override
    void flush();
}
