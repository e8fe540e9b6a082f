// The notes tab's way to the chat (kind 19): switches the tab frame to Chat.
package app.core;

import kotlin.Unit;

public class ChatAction implements ClickAction {
    public final ChatSink sink;
    public final byte kind;

    public ChatAction(ChatSink sink, byte kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Object run() {
        sink.navigate(Role.Chat.ordinal());
        return Unit.INSTANCE;
    }
}
