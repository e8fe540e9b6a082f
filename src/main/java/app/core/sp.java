// CalendarTab under its short name: a its showDateDialog, c its TimePicker (the restart lambdas ConsentPageLambda 8 and 7).
package app.core;

import java.time.LocalDate;

public final class sp extends CalendarTab {
    public static void a(LocalDate initialDate, ip0 onDateSelected, yp0 onTimeSelected, Editor composer, int changed) {
        showDateDialog(initialDate, (ClickAction) onDateSelected, (TernaryFunction) onTimeSelected, composer, changed);
    }

    public static void c(LocalDate initialDate, ip0 onDismiss, tp0 onDateSelected, Editor composer, int changed) {
        TimePicker(initialDate, (ClickAction) onDismiss, (Consumer) onDateSelected, composer, changed);
    }
}
