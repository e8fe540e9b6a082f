/*
 * Text helpers for tags. tokenize lowercases the text with the root locale, finds runs of letters,
 * digits and underscores, and passes the matches through three derived sequence stages before
 * collecting them into a list. toTagList turns a string, an iterable or any other object into at
 * most five unique normalized tags joined by single spaces.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.sequences.SequencesKt;

public final class TagUtils {

    public static List<String> tokenize(String text) {
        text.getClass();
        // Matches maximal runs of Unicode letters, digits and underscores; spaces and punctuation
        // separate tokens.
        RegexPattern wordPattern = new RegexPattern("[\\p{L}\\p{N}_]+");
        String lowercase = text.toLowerCase(Locale.ROOT);
        lowercase.getClass();
        // folds Cyrillic yo into ye
        String yoNormalized = lowercase.replace('\u0451', '\u0435');
        yoNormalized.getClass();

        MatchSequence matchResults = RegexPattern.findAll(wordPattern, yoNormalized);
        SwitchFunction split = new SwitchFunction((byte) 23);
        DerivedSequence splitResults = new DerivedSequence(matchResults, split);
        SwitchFunction filter = new SwitchFunction((byte) 24);
        DerivedSequence filtered = new DerivedSequence(splitResults, filter, (byte) 0);
        SwitchFunction parse = new SwitchFunction((byte) 25);
        DerivedSequence parsed = new DerivedSequence(filtered, parse);
        return SequencesKt.toList(parsed);
    }

    public static String toTagList(Object tags) {
        List cleaned = null;
        List tokens;

        // A null argument gives an empty token list.
        if (tags == null) {
            tokens = EmptyLists.INSTANCE;
        } else if (tags instanceof String) {
            CharSequence input = (CharSequence) tags;
            // Splits on runs of whitespace and commas. For the input ", a,b" the tokens are "",
            // "a" and "b"; the empty first token is dropped later by the cleaning loop.
            Pattern pattern = Pattern.compile("[\\s,]+");
            pattern.getClass();
            StringUtils.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(input);
            // Text with no separator at all becomes a single token.
            if (!matcher.find()) {
                tokens = ListUtils.listOf(input.toString());
            } else {
                List result = new ArrayList(10);
                int lastIndex = 0;

                do {
                    result.add(input.subSequence(lastIndex, matcher.start()).toString());
                    lastIndex = matcher.end();
                } while (matcher.find());

                // Adds the tail after the last separator; a trailing separator leaves an empty
                // tail.
                result.add(input.subSequence(lastIndex, input.length()).toString());
                tokens = result;
            }
        } else if (tags instanceof Iterable) {
            Iterable iterable = (Iterable) tags;
            // Elements are converted with String.valueOf, so a null element becomes the text null.
            tokens = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();

            while (it.hasNext()) {
                Object element = it.next();
                tokens.add(String.valueOf(element));
            }
        } else {
            // Any other object contributes its toString as a single tag.
            tokens = ListUtils.listOf(tags.toString());
        }

        cleaned = new ArrayList();
        Iterator tagIterator = tokens.iterator();

        while (tagIterator.hasNext()) {
            String tag = (String) tagIterator.next();
            String trimmed = StringUtils.trim(tag).toString();
            String lowercase = StringUtils.trimLeading(trimmed, '#').toLowerCase(Locale.ROOT);
            lowercase.getClass();
            // Lowercasing and then replacing spaces turn Summer Trip into summer_trip. Only
            // iterable or plain-object input can still contain inner spaces here, because string
            // input was already split on whitespace.
            String normalized = lowercase.replace(' ', '_');
            normalized.getClass();

            // Skips empty results and duplicates while keeping the order of first appearance.
            if (normalized.length() > 0 && !cleaned.contains(normalized)) {
                cleaned.add(normalized);
            }
        }

        // Keeps only the first five unique tags, then joins them with single spaces.
        List top5 = ListOps.take(cleaned, 5);
        String result = ListOps.joinToString(top5, " ", null, null, null, 62);
        return result;
    }
}
