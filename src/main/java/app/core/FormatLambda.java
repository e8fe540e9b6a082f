// The date picker state's restore (kind 14): DatePickerStateImpl.Saver's restore with the picker's selectable dates and locale.
package app.core;

import androidx.compose.material3.SelectableDates;
import java.util.List;
import java.util.Locale;

public final class FormatLambda implements Consumer {
    private final SelectableDates dates;
    private final Locale locale;

    public FormatLambda(SelectableDates dates, Locale locale, byte kind) {
        this.dates = dates;
        this.locale = locale;
    }

    /**
     * Rebuilds the saver with this picker's selectable dates and locale, so the restored state
     * keeps the same limits.
     */
    @Override
    public Object invoke(Object saved) {
        // The saved form must be the List the saver produced; any other value fails the cast with
        // ClassCastException. The restored DatePickerState is wrapped in TimestampSource.
        return new TimestampSource((androidx.compose.material3.DatePickerState) TimestampSource.saver(dates, locale).restore((List) saved));
    }
}
