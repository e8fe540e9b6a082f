package app.core;

/** Another name for StringUtils (Kotlin's StringsKt and string templates). */
public final class StringOps extends StringUtils {
}
