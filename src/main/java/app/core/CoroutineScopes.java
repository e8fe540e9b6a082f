// AndroidX's viewModelScope under the name ToggleHandler calls; Compose's toAndroidTileMode (AndroidTileMode_androidKt) for a tile mode held as its Int value (Java reaches its mangled name by reflection).
package app.core;

import android.graphics.Shader;
import androidx.compose.ui.graphics.AndroidTileMode_androidKt;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopes {
    public static CoroutineScope getLifecycleScope(ViewModel model) {
        return ViewModelScopes.scopeOf(model);
    }

    public static Shader.TileMode toTileMode(int tileMode) {
        try {
            // The lookup repeats on every call. A missing method or a failure inside it comes out
            // as a ReflectiveOperationException and is rethrown as IllegalStateException.
            return (Shader.TileMode) AndroidTileMode_androidKt.class.getMethod("toAndroidTileMode-0vamqd0", int.class).invoke(null, tileMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
