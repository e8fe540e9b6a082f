/*
 * A closeable byte source that reads into a SinkBuffer and exposes a timeout.
 */
package app.core;

import java.io.Closeable;

public interface Source extends Closeable {

    long read(long byteCount, SinkBuffer sink);

    SourceTimeout timeout();
}
