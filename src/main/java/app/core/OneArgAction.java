// A click that hands a value on, by kind: 9 the persona form's persona to the onboarding's start, 7 the draft to its save;
// 13 closes the inbox with every entry marked read.
package app.core;

import androidx.compose.runtime.State;

import kotlin.Unit;
import ru.solvonia.gosha.GoshaApp;
import ru.solvonia.gosha.data.Inbox;

public class OneArgAction implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public OneArgAction(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object run() {
        switch (kind) {
            // The model's request is read at click time, not when the action is built, and is
            // handed to the consumer.
            case 9:
                ((Consumer) first).accept(((ViewModel) second).request());
                break;
            case 13: {
                Inbox inbox = ((GoshaApp) first).getInbox();
                java.util.ArrayList<Inbox.Item> read = new java.util.ArrayList<>();
                // Each item is replaced by what markAsRead returns, and the whole list is stored
                // with one setItems call. An empty inbox stores an empty list.
                for (Inbox.Item item : inbox.items.getValue()) read.add(Inbox.Item.markAsRead(item));
                inbox.setItems(read);
                ((ClickAction) second).run();
                break;
            }
            // Every kind other than 9 and 13, including 7, reads the state's current value at
            // click time and passes it to the consumer.
            default:
                ((Consumer) first).accept(((State) second).getValue());
        }
        return Unit.INSTANCE;
    }
}
