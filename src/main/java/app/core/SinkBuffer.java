/*
 * Wraps an okio Buffer by passing it to DataBuffer's constructor, and adds nothing of its own.
 */
package app.core;

import okio.Buffer;

/** okio's Buffer (DataBuffer). */
public class SinkBuffer extends DataBuffer {
    public SinkBuffer(Buffer buffer) {
        super(buffer);
    }
}
