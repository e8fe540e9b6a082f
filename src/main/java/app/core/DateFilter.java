// Material3's SelectableDates as the date picker holds them: the real ones.
package app.core;

import androidx.compose.material3.SelectableDates;

/**
 * Forwards both checks unchanged, so the picker accepts exactly the dates and years the wrapped
 * filter accepts, which stays reachable through the public field.
 */
public final class DateFilter implements SelectableDates {
    public final SelectableDates real;

    DateFilter(SelectableDates real) {
        this.real = real;
    }

    @Override
    public boolean isSelectableDate(long utcTimeMillis) {
        return real.isSelectableDate(utcTimeMillis);
    }

    @Override
    public boolean isSelectableYear(int year) {
        return real.isSelectableYear(year);
    }
}
