// Kotlin's empty list (EmptyListRef) as QueryFactory passes no span styles and no placeholders.
package app.core;

import java.util.List;

public final class TextDefaults {
    /**
     * One shared instance is used by every caller, so no caller may add entries to it.
     */
    public static final List DEFAULT = EmptyListRef.INSTANCE;
}
