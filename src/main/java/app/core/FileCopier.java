// Kotlin's file functions (kotlin.io FilesKt) under the names the recorder and the transcriber call.
package app.core;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public class FileCopier {
    public static boolean deleteRecursively(File file) {
        // A directory goes with its whole tree, deepest entries first; false means at least one
        // entry is still there, though others may already be gone.
        return FilesKt.deleteRecursively(file);
    }

    public static boolean delete(File file) {
        // The same recursive delete as deleteRecursively, so a directory is removed with
        // everything in it.
        return FilesKt.deleteRecursively(file);
    }

    public static void writeText(File file, String text) {
        // Replaces any existing content and creates the file if it is missing; the parent folder
        // must already exist.
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static void write(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static String read(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }

    /** copyTo with Kotlin's default-argument mask (6: overwrite false, the default buffer size). */
    public static File copyTo(File source, File target, int defaults) {
        // With overwrite false, an existing target makes copyTo throw FileAlreadyExistsException
        // and stay as it was; missing parent folders of target are created, and target is
        // returned.
        return FilesKt.copyTo(source, target, false, 8 * 1024);
    }
}
