/*
 * Wraps another ClickAction and post-processes its result according to kind. Kinds 0 and 2 pass
 * the result through. Kind 1 turns an SSLPeerUnverifiedException into an empty list. Any other
 * kind checks that the produced file's extension is preferences_pb and returns null otherwise.
 */
package app.core;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ValidatingSupplier extends LambdaBase implements ClickAction {
    public final byte kind;
    public final ClickAction source;

    public ValidatingSupplier(ClickAction source, byte kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        ClickAction source = this.source;
        switch (kind) {
            case 0:
                return source.run();
            case 1:
                List result;
                try {
                    // declares the checked exception that run() may throw
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Only SSLPeerUnverifiedException is caught; any other exception from source
                    // still propagates.
                    result = (List) source.run();
                } catch (SSLPeerUnverifiedException e) {
                    result = EmptyLists.INSTANCE;
                }
                return result;
            case 2:
                return source.run();
            default:
                File file = (File) source.run();
                // A null file from source throws here.
                file.getClass();
                String name = file.getName();
                name.getClass();
                // Finds the last dot in the file name; a name without a dot gets an empty
                // extension.
                int index = StringUtils.lastIndexOf(name, '.', 0, 6);
                String ext;
                if (index == -1) {
                    ext = "";
                } else {
                    index += 1;
                    // Skips the dot itself. For settings.preferences_pb the extension is
                    // preferences_pb, and for a name ending in a dot it is empty.
                    ext = name.substring(index, name.length());
                }
                // The comparison is exact and case-sensitive, so PREFERENCES_PB does not match.
                if (!ext.equals("preferences_pb")) {
                    Logger.reportMismatch(
                            "File extension for file: ",
                            file,
                            " does not match required extension for Preferences file: preferences_pb");
                    // On a mismatch the problem is reported and null is returned instead of the
                    // file.
                    file = null;
                }
                return file;
        }
    }
}
