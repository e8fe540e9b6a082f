// Log2 (Kotlin's error() and the standard library's exceptions) under another name; and Kotlin's joinToString (CollectionUtils) under this name.
package app.core;

public final class Iterators extends Log2 {
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionUtils.joinToString(elements, separator, prefix, postfix, transform, defaults);
    }
}
