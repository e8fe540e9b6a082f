// AndroidX's viewModelScope under the name the click actions call; and kotlinx.coroutines' context merge for a flow operator (FlowOperator).
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelScopes {
    public static CoroutineScope scopeOf(ViewModel model) {
        // The library keeps one scope per model and cancels it when the model is cleared.
        return ViewModelKt.getViewModelScope(model);
    }

    /**
     * kotlinx.coroutines' foldCopies(context, added, false), which FlowOperator calls when the added context holds
     * copyable thread-context elements: newCoroutineContext takes that same path then.
     */
    public static CoroutineContext flowContext(CoroutineContext context, CoroutineContext added, boolean isNewCoroutine) {
        // When added holds no copyable thread-context elements, the result is simply context plus
        // added, with added's elements winning on equal keys.
        return CoroutineContextKt.newCoroutineContext(context, added);
    }
}
