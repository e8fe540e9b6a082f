/*
 * Renders a list of notes as one Markdown document: a heading, an export line with the current
 * time and note count, then one section per note kept by NotePredicate, with sections split by
 * horizontal rules. Every timestamp is formatted in the system default zone with the shared
 * yyyy-MM-dd HH:mm formatter.
 */
package app.core;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Exports notes to Markdown. */
public final class MarkdownExporter {
    public static final MarkdownExporter INSTANCE = new MarkdownExporter();
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static String exportToMarkdown(MarkdownExporter exporter, List<NoteRef> notes) {
        ZoneId zone = ZoneId.systemDefault();
        // These getClass calls throw NullPointerException for a null zone, exporter or list before
        // any output is built.
        zone.getClass();
        exporter.getClass();
        notes.getClass();
        StringBuilder out = new StringBuilder();
        out.append("# Заметки · Референт\n\n");
        DateTimeFormatter fmt = DATE_FORMAT;
        // The count is notes.size(), taken before filtering, so it can be larger than the number
        // of sections written.
        out.append("Выгружено: " + Instant.now().atZone(zone).format(fmt) + ". Всего заметок: " + notes.size() + ".");
        out.append('\n');
        for (NoteRef n : (List<NoteRef>) ListUtils.filter(notes, new NotePredicate((byte) 14))) {
            out.append("\n---\n\n");
            out.append("## ".concat(NoteFormatter.title(n)));
            out.append("\n\n");
            out.append("Создана: " + Instant.ofEpochMilli(n.createdAt).atZone(zone).format(fmt));
            out.append('\n');
            if (!NoteFormatter.tagsOf(n).isEmpty()) {
                out.append("Теги: ".concat(ListUtils.join(NoteFormatter.tagsOf(n), ", ", null, null, new SwitchFunction((byte) 20), 30)));
                out.append('\n');
            }
            Long reminder = n.remindAt;
            if (reminder != null) {
                // A set reminder is printed with its time and a status that depends only on the
                // notified flag.
                String status = n.notified ? "напомнено" : "ожидает";
                out.append(Strings.concatAll("Напоминание: ", Instant.ofEpochMilli(reminder.longValue()).atZone(zone).format(fmt), " (", status, ")"));
                out.append('\n');
            }
            out.append('\n');
            out.append(ListUtils.join(StringUtils.splitLines(NoteFormatter.body(n)), "\n", null, null, new SwitchFunction((byte) 21), 30));
            out.append('\n');
            String original = n.summary;
            // The original text goes into a collapsible block only when summary is not blank and
            // still differs from text after both are trimmed; for example, summary "Milk" against
            // text " Milk " adds nothing.
            if (!StringUtils.isBlank(original) && !Comparisons.areEqual(StringUtils.trimmed(original).toString(), StringUtils.trimmed(n.text).toString())) {
                out.append("\n<details><summary>Исходный текст</summary>\n\n");
                out.append(n.text);
                out.append("\n\n</details>\n");
            }
        }
        return out.toString();
    }
}
