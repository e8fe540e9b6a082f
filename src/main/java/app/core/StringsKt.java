// Kotlin's String functions (StringUtils) under the name kotlin gives their file class.
package app.core;

public final class StringsKt extends StringUtils {
}
