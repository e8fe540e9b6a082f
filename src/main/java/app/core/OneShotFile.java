package app.core;

import java.io.File;

/** A {@link FileHolder} that yields its file only once. */
public final class OneShotFile extends FileHolder {
    /**
     * Set by the first getFile call; from then on getFile returns null.
     */
    public boolean consumed;

    public OneShotFile(final File file) {
        super(file);
    }

    @Override
    public final File getFile() {
        if (consumed) return null;
        consumed = true;
        return file;
    }
}
