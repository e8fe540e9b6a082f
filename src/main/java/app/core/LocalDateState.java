// The date picker state's initial value for rememberSaveable (kind 2): a DatePickerStateImpl in picker mode.
package app.core;

import androidx.compose.material3.SelectableDates;
import java.util.Locale;

/**
 * As a ClickAction it yields a new initial value each time run is called.
 */
public final class LocalDateState implements ClickAction {
    private final Long selected;
    private final Long month;
    private final YearSpan years;
    private final SelectableDates dates;
    private final Locale locale;

    public LocalDateState(Long selected, Long month, YearSpan years, SelectableDates dates, Locale locale, byte kind) {
        this.selected = selected;
        this.month = month;
        this.years = years;
        this.dates = dates;
        this.locale = locale;
    }

    @Override
    public Object run() {
        // Builds a fresh state from the captured values on every run, unwrapping years to its real
        // range. selected and month are boxed, so a null reaches TimestampSource.create unchanged.
        return TimestampSource.create(selected, month, years.real, dates, locale);
    }
}
