// The filter of a meeting folder's audio parts (*.ogg); the Java caller passes the kind byte of the merged filter, which picks nothing else here.
package app.core

import java.io.File
import java.io.FileFilter

/**
 * Only the file's extension decides; kind changes nothing.
 */
class AudioFileFilter(kind: Byte = 0) : FileFilter {
    /**
     * The extension is the text after the last dot and is compared case-sensitively, so a.ogg
     * passes, while a.OGG and a.ogg.tmp fail.
     */
    override fun accept(file: File) = file.extension == "ogg"
}
