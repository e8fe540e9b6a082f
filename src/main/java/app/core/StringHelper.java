// Kotlin's String functions (StringUtils) under another name.
package app.core;

public final class StringHelper extends StringUtils {
}
