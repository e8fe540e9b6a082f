/*
 * Scores notes against a keyword list, then filters on the scores, as two steps sharing one list.
 * Kind 0 maps a NoteRef to an OverviewResult pairing the note with how many keywords its text
 * contains; kind 1 takes such a pair and returns true when the list is empty or the count is
 * positive.
 */
package app.core;

import java.util.List;
import java.util.Locale;

public final class KeywordFilter implements Consumer {
    public final byte kind;
    public final List keywords;

    public KeywordFilter(NoteRepository repository, List keywords) {
        this.keywords = keywords;
        this.kind = 0;
    }

    public KeywordFilter(List keywords) {
        this.keywords = keywords;
        this.kind = 1;
    }

    @Override
    public final Object apply(Object item) {
        byte kind = this.kind;
        List list = this.keywords;
        switch (kind) {
            case 0:
                NoteRef note = (NoteRef) item;
                note.getClass();
                int count = 0;
                if (!list.isEmpty()) {
                    Locale locale = Locale.ROOT;
                    // Text, title and summary are joined with spaces and lower-cased in the root
                    // locale, so matching does not depend on the device language; keywords are
                    // used exactly as given.
                    String text = (note.text + " " + note.title + " " + note.summary).toLowerCase(locale);
                    text.getClass();
                    // Folding ё to е lets a keyword written with е match either spelling.
                    String normalized = text.replace('\u0451', '\u0435');
                    normalized.getClass();
                    for (Object keyword : list) {
                        // Each keyword adds at most one however often it occurs: keywords [milk,
                        // bread] against "buy milk, milk" give 1, while a keyword listed twice
                        // counts twice.
                        if (StringUtils.contains(normalized, (String) keyword, false) && (count = count + 1) < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                return new OverviewResult(note, Integer.valueOf(count));
            default:
                OverviewResult overviewResult = (OverviewResult) item;
                overviewResult.getClass();
                boolean matches = false;
                // An empty list keeps every note, even one scored 0.
                if (list.isEmpty() || ((Number) overviewResult.second).intValue() > 0) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
        }
    }
}
