// The notes tab's way to the chat (kind 19): switches the tab frame to Chat.
package app.core;

import kotlin.Unit;

public class ChatAction implements ClickAction {
    public final TabNavigator sink;
    public final byte kind;

    public ChatAction(TabNavigator sink, byte kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Object run() {
        // The destination is Role.Chat's enum position, so reordering Role's constants changes the
        // tab reached.
        sink.navigate(Role.Chat.ordinal());
        return Unit.INSTANCE;
    }
}
