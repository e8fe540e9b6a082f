// A predicate over notes picked by kind; kind 14, the Markdown export's, keeps the notes that have text.
package app.core;

public final class NotePredicate implements Consumer {
    public NotePredicate(byte kind) {
    }

    @Override
    public final Object accept(Object note) {
        // Returns a boxed Boolean, true when the note's text is not blank; anything but a NoteRef
        // fails the cast.
        return !StringUtils.isBlank(((NoteRef) note).text);
    }
}
