// Material3's DatePickerDefaults as the date picker reads them: the year range and all dates selectable.
package app.core;

import androidx.compose.material3.DatePickerDefaults;

/**
 * Both values are read once, when the class loads, and wrapped. yearRange is Material3's default
 * year span, and selectableDates accepts every date.
 */
public final class PickerDefaults {
    public static final PickerDefaults instance = new PickerDefaults();
    public static final YearSpan yearRange = new YearSpan(DatePickerDefaults.INSTANCE.getYearRange());
    public static final DateFilter selectableDates = new DateFilter(DatePickerDefaults.INSTANCE.getAllDates());

    private PickerDefaults() {
    }
}
