// lifecycle-viewmodel-compose's LocalViewModelStoreOwner (not in the build): its default, the view tree's owner of LocalView.
package app.core;

import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ViewModelLocals {
    /**
     * The lambda maps the LocalView value to the nearest ViewModelStoreOwner in its view tree,
     * wrapped in StoreOwner, or to null when no view on the way up has one.
     */
    public static final LocalKey owner = new LocalKey(AndroidCompositionLocals_androidKt.getLocalView(), view -> {
        ViewModelStoreOwner real = ViewTreeViewModelStoreOwner.get((View) view);
        return real == null ? null : new StoreOwner(real);
    });

    private ViewModelLocals() {
    }
}
