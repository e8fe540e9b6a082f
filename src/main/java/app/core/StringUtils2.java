// Another name for StringUtils (Kotlin's StringsKt).
package app.core;

public class StringUtils2 extends StringUtils {
}
