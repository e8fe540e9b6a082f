// Kotlin's InputStream.readBytes and a job (kotlinx's JobImpl, LockedNode here) under the names AttachmentLoader calls, and the attach icon (FileIcons) under ChatMenuAction's name.
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class Streams {
    /**
     * Reads to the end of the stream into one array; the stream stays open, so the caller must
     * still close it.
     */
    public static byte[] readBytes(InputStream stream) throws IOException {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }

    public static JobSupportBase createJob() {
        // Each call builds a new LockedNode, so no two callers get the same job.
        return new LockedNode(null);
    }

    public static ImageVector attachments() {
        return FileIcons.attachIcon();
    }
}
