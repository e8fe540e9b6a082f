// The answer to the chat's "delete this note?" card as a coroutine body (ToggleHandler kind 1 launches it): ChatViewModel.answer.
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fields are fixed at construction, so every invoke gives answer the same item and choice.
 */
public final class SwitchItemAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final boolean confirmed;
    private final ChatViewModel viewModel;
    private final SwitchItem item;

    public SwitchItemAction(boolean confirmed, ChatViewModel viewModel, SwitchItem item, Continuation<?> completion) {
        this.confirmed = confirmed;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The launching coroutine's continuation goes straight to answer, so this body suspends
        // when answer does, and its result, the suspended marker included, is returned as is.
        return viewModel.answer(item, confirmed, continuation);
    }
}
