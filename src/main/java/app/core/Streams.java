// Kotlin's InputStream.readBytes and kotlinx's Job() under the names AttachmentLoader2 calls, and the attach icon (FileIcons) under ChatMenuAction's name.
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class Streams {
    public static byte[] readBytes(InputStream stream) throws IOException {
        return kotlin.io.ByteStreamsKt.readBytes(stream);
    }

    public static ImageVector attachments() {
        return FileIcons.attachIcon();
    }
}
