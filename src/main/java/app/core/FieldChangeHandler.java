// The invite field's change (kind 0): the typed code is kept and an earlier error cleared; the quota card's reset date (kind 2): kept, marked while it is no dd.MM.yyyy date.
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public class FieldChangeHandler implements ValueChangeAction {
    public final MutableState value;
    public final MutableState error;
    public final byte kind;

    public FieldChangeHandler(MutableState value, MutableState error, byte kind) {
        this.value = value;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object accept(Object text) {
        // The text is stored before any check for every kind, so the field always shows what was
        // typed.
        value.setValue(text);
        // Kind 2 validates; every other kind only clears the error below.
        if (kind == 2) {
            boolean invalid;
            try {
                // The pattern needs a two-digit day and month, so a one-digit day fails. The
                // default smart resolver accepts day 31 in a shorter month by moving it to that
                // month's last day. A non-String text throws ClassCastException.
                java.time.LocalDate.parse((String) text, java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                invalid = false;
            } catch (java.time.format.DateTimeParseException e) {
                invalid = true;
            }
            // For kind 2, error holds a Boolean rather than null or a message.
            error.setValue(invalid);
            return Unit.INSTANCE;
        }
        error.setValue(null);
        return Unit.INSTANCE;
    }
}
