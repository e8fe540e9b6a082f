// AndroidX's viewModelScope under the name ToggleHandler calls.
package app.core;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopes {
    public static CoroutineScope getLifecycleScope(ViewModel model) {
        return ViewModelScopes.scopeOf(model);
    }
}
