// Lifecycle's default CreationExtras of a ViewModelStoreOwner (the extras viewModel() passes), as a Holder2.
package app.core;

import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

public final class ViewModelHolders {
    private ViewModelHolders() {
    }

    public static Holder2 holderFor(StoreOwner owner) {
        Holder2 holder = new Holder2() {
        };
        holder.getMap$lifecycle_viewmodel_release().putAll(
                ViewModelProviders.INSTANCE.getDefaultCreationExtras$lifecycle_viewmodel_release(owner.real).getMap$lifecycle_viewmodel_release());
        return holder;
    }
}
