// AndroidX's viewModelScope under the name CalendarActionTask calls (ViewModelScopes holds the call).
package app.core;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelUtils {
    public static CoroutineScope viewModelScope(ViewModel model) {
        // Gives the same scope as ViewModelScopes.scopeOf, one per model.
        return ViewModelScopes.scopeOf(model);
    }
}
