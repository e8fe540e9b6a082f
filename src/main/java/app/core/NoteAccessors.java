// A note's display parts (NoteFormatter) under the names MarkdownExporter reads them by.
package app.core;

public final class NoteAccessors extends NoteFormatter {
    public static String titleOf(NoteRef note) {
        return title(note);
    }

    public static String contentOf(NoteRef note) {
        return body(note);
    }
}
