/*
 * Holds one okio Buffer in a public final field, so the reference never changes.
 */
package app.core;

import okio.Buffer;

/** okio's Buffer (a final class, so held here); SinkBuffer is another name for it. */
public class DataBuffer {
    public final Buffer buffer;

    public DataBuffer(Buffer buffer) {
        this.buffer = buffer;
    }
}
