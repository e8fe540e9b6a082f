/*
 * Node handle that adds a single flush operation to NodeHandle.
 */
package app.core;

public interface FlushableSink extends NodeHandle {
    void flush();
}
