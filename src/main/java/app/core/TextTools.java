// Kotlin's StringsKt under another name (NoteShareTask's normalize = trim); StringUtils holds the members.
package app.core;

public class TextTools extends StringUtils {
}
