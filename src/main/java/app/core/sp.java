// CalendarTab under its short name: a its showDateDialog, c its TimePicker (the restart lambdas ConsentPageLambda 8 and 7).
package app.core;

import java.time.LocalDate;

public final class sp extends CalendarTab {
    public static void a(LocalDate initialDate, Lambda0 onDateSelected, Lambda3 onTimeSelected, Editor composer, int changed) {
        // a and c only cast the lambdas to the types CalendarTab expects, so a lambda that does
        // not also implement ClickAction, TernaryFunction or Consumer throws ClassCastException
        // before any dialog is shown.
        showDateDialog(initialDate, (ClickAction) onDateSelected, (TernaryFunction) onTimeSelected, composer, changed);
    }

    public static void c(LocalDate initialDate, Lambda0 onDismiss, Lambda1 onDateSelected, Editor composer, int changed) {
        // c passes onDismiss as the ClickAction and onDateSelected as the Consumer, in the order
        // TimePicker takes them.
        TimePicker(initialDate, (ClickAction) onDismiss, (Consumer) onDateSelected, composer, changed);
    }
}
