// Lifecycle's default CreationExtras of a ViewModelStoreOwner (the extras viewModel() passes), as a MapCreationExtras.
package app.core;

import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

public final class ViewModelHolders {
    private ViewModelHolders() {
    }

    /**
     * Each call builds a new holder.
     */
    public static MapCreationExtras holderFor(StoreOwner owner) {
        MapCreationExtras holder = new MapCreationExtras() {
        };
        // The owner's default extras are copied into the holder's own map, so later changes to
        // either map do not reach the other.
        holder.getMap$lifecycle_viewmodel_release().putAll(
                ViewModelProviders.INSTANCE.getDefaultCreationExtras$lifecycle_viewmodel_release(owner.real).getMap$lifecycle_viewmodel_release());
        return holder;
    }
}
