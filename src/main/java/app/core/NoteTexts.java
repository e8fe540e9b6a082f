// A note's display parts (NoteFormatter) under the names NoteScreens reads them by: its chips are the tags.
package app.core;

import java.util.List;

public final class NoteTexts extends NoteFormatter {
    public static List<String> attachments(NoteRef note) {
        return tagsOf(note);
    }
}
