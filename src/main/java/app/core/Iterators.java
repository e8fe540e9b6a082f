// Preconditions (Kotlin's error() and the standard library's exceptions) under another name; also CollectionUtils' joinToString and spacedBy's alignment argument.
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Inherits the preconditions unchanged and adds only joinToString and a constructor.
 */
public final class Iterators extends Preconditions {
    /** The alignment argument of Arrangement.spacedBy as the lowered code passes it (unused by SpacedArrangement). */
    public Iterators(byte kind) {
    }

    /**
     * Every argument goes to CollectionUtils unchanged, including defaults, the mask of arguments
     * the caller left out.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int defaults) {
        return CollectionUtils.joinToString(elements, separator, prefix, postfix, transform, defaults);
    }
}
