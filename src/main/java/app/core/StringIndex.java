// Kotlin's StringsKt under another name (see StringUtils).
package app.core;

public final class StringIndex extends StringUtils {
}
