// A dialog's confirm click, by kind: 0 "Понятно" hides the ready confirmation (ComposeLambda 2); 2 "Добавить" hands the add-event dialog's title, time and minutes (60 when not a number) to its
// callback; 4 "Удалить" deletes a note, closes the dialog and runs the after-delete action; 5 "Удалить" deletes the selected notes, empties
// the selection and closes the dialog; 7 "Отозвать и удалить" closes the dialog and revokes the consent (RevokeTarget).
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Collections;
import java.util.Set;
import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;

public class ConfirmAction implements ClickAction {
    /**
     * The four slots mean different things per kind, and run casts each to what its kind expects,
     * so a wrong type fails there with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final byte kind;

    /**
     * Leaves third and fourth null, which suits only kinds that read nothing past second; among
     * run's cases that is kind 0.
     */
    public ConfirmAction(Object first, Object second, byte kind) {
        this(first, second, null, null, kind);
    }

    public ConfirmAction(Object first, Object second, Object third, Object fourth, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object run() {
        switch (kind) {
            case 0:
                ((MutableState) second).setValue(false);
                return Unit.INSTANCE;
            case 2: {
                String minutes = (String) ((MutableState) fourth).getValue();
                int duration;
                try {
                    // trim drops surrounding spaces, so " 45 " gives 45, while "abc", "" or "1.5"
                    // fail to parse and fall back to 60.
                    duration = Integer.parseInt(minutes.trim());
                } catch (NumberFormatException e) {
                    duration = 60;
                }
                ((TernaryFunction) first).invoke(((MutableState) second).getValue(), ((MutableState) third).getValue(), duration);
                return Unit.INSTANCE;
            }
            case 4:
                // The note is deleted through SyncAction kind 0 first. Then the dialog closes, and
                // only after that does the after-delete action in third run.
                new SyncAction((NotesViewModel) first, (NoteRef) second, (byte) 0).run();
                ((MutableState) fourth).setValue(false);
                ((ClickAction) third).run();
                return Unit.INSTANCE;
            case 5: {
                NotesViewModel component = (NotesViewModel) first;
                for (Object id : (Set) second) {
                    // Each id is cast to Long, so a set holding another type fails partway, with
                    // the earlier ids already deleted.
                    component.deleteNote((Long) id);
                }
                ((MutableState) third).setValue(Collections.emptySet());
                ((MutableState) fourth).setValue(false);
                return Unit.INSTANCE;
            }
            case 7:
                ((MutableState) fourth).setValue(false);
                RevokeTargetKt.revoke((RevokeTarget) first, (GoshaApp) second, (ClickAction) third);
                return Unit.INSTANCE;
            default:
                // Any kind not listed, such as 1, 3 or 6, does nothing.
                return Unit.INSTANCE;
        }
    }
}
