// ComposeHelpers.kt's SectionText and OptionChips under the names the GigaChat section calls them (sectionTitle, choiceList).
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;

public final class Comparisons2 {
    private Comparisons2() {
    }

    public static void sectionTitle(String text, Composer composer, int changed) {
        ComposeHelpersKt.SectionText(text, (pq0) Editor.of(composer), changed);
    }

    public static void choiceList(List options, String selected, Consumer onSelect, Composer composer, int changed) {
        ComposeHelpersKt.OptionChips(options, selected, onSelect, (pq0) Editor.of(composer), changed);
    }
}
