// Kotlin's String functions (StringUtils) under the name QueryFactory calls them by.
package app.core;

public final class KotlinVersions2 extends StringUtils {
}
