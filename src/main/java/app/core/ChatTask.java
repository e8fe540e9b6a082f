// A text sent to the chat as a coroutine body (CalendarActionTask cases 0 and 7 launch it, kinds 3 and 12): ChatViewModel.sendText.
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * invoke calls sendText and returns Unit at once, without suspending; the assistant call itself
 * runs in sendText's own launched coroutine, so it outlives this body.
 */
public final class ChatTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ChatViewModel viewModel;
    private final String text;

    public ChatTask(ChatViewModel viewModel, String text, Continuation<?> completion, byte kind) {
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The text is always sent as not coming from voice.
        viewModel.sendText(text, false);
        return Unit.INSTANCE;
    }
}
