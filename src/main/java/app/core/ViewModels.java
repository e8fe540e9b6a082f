// lifecycle-viewmodel-compose's viewModel(modelClass, owner, extras) (not in the build): the owner's store, its default factory.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;
import kotlin.reflect.KClass;

public final class ViewModels {
    private ViewModels() {
    }

    public static ViewModel viewModel(KClass modelClass, StoreOwner owner, MapCreationExtras extras, Composer composer) {
        // The provider is built on the owner's store, with the owner's default factory and the
        // given extras. get returns the store's existing model of that class, or makes and stores
        // a new one, so repeated calls with the same owner give the same instance.
        return ViewModelProvider.Companion.create(owner.getViewModelStore(),
                ViewModelProviders.INSTANCE.getDefaultFactory$lifecycle_viewmodel_release(owner.real), extras).get(modelClass);
    }
}
