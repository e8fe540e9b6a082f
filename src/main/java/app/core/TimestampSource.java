// Material3's DatePickerState as the calendar's date picker holds it (the calscreen branch writes it whole): the selected day in UTC millis.
package app.core;

import androidx.compose.material3.DatePickerState;

public final class TimestampSource {
    public final DatePickerState real;

    TimestampSource(DatePickerState real) {
        this.real = real;
    }

    public Long getTimestamp() {
        return real.getSelectedDateMillis();
    }
}
