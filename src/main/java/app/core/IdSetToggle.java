/*
 * Click action for a note: when an id set is present, it toggles the note's id in that set and
 * writes the result to idsState; when the set is null, it writes the note's id to reminderState
 * instead.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;

public final class IdSetToggle implements ClickAction {
    public final MutableState idsState;
    public final MutableState reminderState;
    public final Set ids;
    public final NoteRef note;

    public IdSetToggle(Set ids, NoteRef note, MutableState idsState, MutableState reminderState) {
        this.ids = ids;
        this.note = note;
        this.idsState = idsState;
        this.reminderState = reminderState;
    }

    @Override
    public final Object run() {
        NoteRef note = this.note;
        Set ids = this.ids;
        if(ids != null){
            Collection updated;
            if(ids.contains(note.id)){
                // Removal builds a new insertion-ordered set sized by MapFactory.capacityFor and
                // leaves ids itself unedited. Example: ids {1, 2, 3} and note id 2 give {1, 3}.
                Collection collection = new LinkedHashSet(MapFactory.capacityFor(ids.size()));
                boolean isDuplicate = false;

                // Copy every element except the first occurrence of the note's id.
                for(Object item : ids){
                    boolean duplicate = false;
                    // isDuplicate ensures that only one match is skipped; later equal items are
                    // kept.
                    if(!isDuplicate && Comparisons.areEqual(item, note.id)){
                        duplicate = true;
                        isDuplicate = true;
                    }

                    if(!duplicate){
                        collection.add(item);
                    }
                }
                updated = collection;
            }
            else {
                // An id that is absent is added through CollectionUtils.plus.
                updated = CollectionUtils.plus(ids, note.id);
            }
            idsState.setValue(updated);
        }
        else{
            reminderState.setValue(note.id);
        }
        return Unit.INSTANCE;
    }
}
