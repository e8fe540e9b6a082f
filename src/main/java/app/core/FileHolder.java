/*
 * Base for types that keep a File, refusing null at construction.
 */
package app.core;

import java.io.File;

public abstract class FileHolder {
    public final File file;

    public FileHolder(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File getFile();
}
