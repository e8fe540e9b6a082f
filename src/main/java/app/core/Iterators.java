// Log2 (Kotlin's error() and the standard library's exceptions) under another name; also CollectionUtils' joinToString.
package app.core;

import kotlin.jvm.functions.Function1;

public final class Iterators extends Log2 {
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int defaults) {
        return CollectionUtils.joinToString(elements, separator, prefix, postfix, transform, defaults);
    }
}
