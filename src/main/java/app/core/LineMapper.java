// foundation's default-text line as QueryFactory maps each line to it (kind 15 of R8's merged lambdas): TextFieldDelegateKt's EmptyTextReplacement.
package app.core;

import androidx.compose.foundation.text.TextFieldDelegateKt;
import kotlin.jvm.functions.Function1;

public final class LineMapper implements Function1 {
    /**
     * Every instance behaves the same whatever kind it is given.
     */
    public LineMapper(byte kind) {
    }

    @Override
    public Object invoke(Object line) {
        // Ignores its argument, so every line, null included, maps to whatever
        // getEmptyTextReplacement returns.
        return TextFieldDelegateKt.getEmptyTextReplacement();
    }
}
