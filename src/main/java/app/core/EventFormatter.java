// A note's display parts (NoteFormatter) under the name CalendarActionTask case 17 calls: format is the note's title.
package app.core;

public final class EventFormatter extends NoteFormatter {
    public static String format(NoteRef note) {
        // Delegates to the inherited static title, so the result is exactly NoteFormatter's title
        // for the note.
        return title(note);
    }
}
