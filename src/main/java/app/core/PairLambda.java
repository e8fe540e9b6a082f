// The chat's onSelect (kind 20): a note id picked in the chat opens that note on the notes tab.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public class PairLambda implements Consumer {
    public final MutableState selected;
    public final TabNavigator sink;
    public final byte kind;

    public PairLambda(MutableState selected, TabNavigator sink, byte kind) {
        this.selected = selected;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Object accept(Object noteId) {
        // The id is stored before navigating, so the notes tab finds the selection already set
        // when it opens.
        selected.setValue(noteId);
        // The tab index is Role.Notes' ordinal, so it follows that enum's declaration order.
        sink.navigate(Role.Notes.ordinal());
        return Unit.INSTANCE;
    }
}
