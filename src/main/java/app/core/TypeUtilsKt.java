// Kotlin's Result.exceptionOrNull (ErrorCheck) under another name.
package app.core;

public final class TypeUtilsKt extends ErrorCheck {
}
