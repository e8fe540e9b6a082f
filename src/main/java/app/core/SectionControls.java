// ComposeHelpers.kt's SectionText and OptionChips under the names the GigaChat section calls them (sectionTitle, choiceList).
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;

public final class SectionControls {
    private SectionControls() {
    }

    public static void sectionTitle(String text, Composer composer, int changed) {
        // Editor.of adapts the plain Composer to the LoweredComposer the helper takes; changed is
        // passed on as given.
        ComposeHelpersKt.SectionText(text, (LoweredComposer) Editor.of(composer), changed);
    }

    /** The chips hand the choice on to ReferralInfoContent kind 2, which takes its callback as a ValueCallback. */
    public static void choiceList(List options, String selected, Consumer onSelect, Composer composer, int changed) {
        // An onSelect that already is a ValueCallback goes through as is; any other Consumer is
        // wrapped so each choice reaches its accept and that result is returned.
        ValueCallback callback = onSelect instanceof ValueCallback ? (ValueCallback) onSelect : new ValueCallback() {
            @Override
            public Object accept(Object value) {
                return onSelect.accept(value);
            }
        };
        ComposeHelpersKt.OptionChips(options, selected, callback, (LoweredComposer) Editor.of(composer), changed);
    }
}
