// The calendar tab's event list and date choice: kind 1 the list's content (a numbered card per event of the day; a tap opens
// the event's dialog), kind 0 the date picker's choice (that day selected, the picker closed).
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * One class serves two callbacks, picked by kind. With kind 0 the value must be a LocalDate; with
 * any other kind it must be a LazyListScope. Otherwise the cast throws.
 */
public final class TimeLambda implements Consumer {
    private final DiaryViewModel vm;
    /**
     * The meaning of this state depends on kind: with kind 0 it is set to FALSE, otherwise it
     * receives the event that was opened.
     */
    private final MutableState state;
    private final byte kind;

    public TimeLambda(DiaryViewModel vm, MutableState state, byte kind) {
        this.vm = vm;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // The date is stored before the picker is closed, so the list rebuilt afterwards
            // already reflects the new day.
            vm.setSelectedDate((LocalDate) value);
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        // The events are read once each time the list content runs, and every item below indexes
        // into that snapshot.
        List events = (List) vm.items.getValue();
        ((LazyListScope) value).items(events.size(), null, index -> null, new Function4<LazyItemScope, Integer, Composer, Integer, Unit>() {
            @Override
            public Unit invoke(LazyItemScope scope, Integer index, Composer composer, Integer changed) {
                CalendarEvent event = (CalendarEvent) events.get(index);
                ClickAction open = () -> {
                    state.setValue(event);
                    return Unit.INSTANCE;
                };
                // index + 1 gives the card a number starting at 1: the third event gets 3. A tap
                // stores that event in state.
                NoteScreens.drawNoteCard(event, null, false, index + 1, null, open, Editor.of(composer), 0, 0x16);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
