// A note's display parts (title, body, tags).
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only: each reads a NoteRef's public fields directly and returns new Strings or a
 * new list.
 */
public class NoteFormatter {
    /** The formatted title, else the first line of the text. */
    public static String title(NoteRef note) {
        // The text is trimmed before it is cut, so leading blank lines never yield an empty title;
        // for example, "\n Buy milk\n2 l" gives "Buy milk".
        return !StringUtils.isBlank(note.title) ? note.title : StringUtils.substringBefore(note.text.trim(), '\n');
    }

    /** The formatted body, else the text after its first line. */
    public static String body(NoteRef note) {
        // summary is the stored formatted column, and it wins whenever it has non-blank text.
        if (!StringUtils.isBlank(note.summary)) {
            return note.summary;
        }
        String text = note.text.trim();
        int end = text.indexOf('\n');
        // With no newline the single line is already the title, so the body is empty. For example,
        // "Buy milk\n 2 l " gives "2 l".
        return end < 0 ? "" : text.substring(end + 1).trim();
    }

    /** The tags, which the note keeps separated by spaces. */
    public static List<String> tagsOf(NoteRef note) {
        List<String> tags = new ArrayList<>();
        // split drops trailing empty parts but keeps those from leading or doubled spaces, hence
        // the check. For example, " a  b" gives [a, b], and "" gives [].
        for (String tag : note.tags.split(" ")) {
            if (!tag.isEmpty()) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
