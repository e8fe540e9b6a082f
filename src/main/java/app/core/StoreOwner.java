// Lifecycle's ViewModelStoreOwner as the calendar tab types LocalViewModelStoreOwner's value: the real owner.
package app.core;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwner implements ViewModelStoreOwner {
    public final ViewModelStoreOwner real;

    /**
     * Package-private, so only app.core code wraps an owner.
     */
    StoreOwner(ViewModelStoreOwner real) {
        this.real = real;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // Returns the wrapped owner's own store, so ViewModels got through either owner are the
        // same instances.
        return real.getViewModelStore();
    }
}
